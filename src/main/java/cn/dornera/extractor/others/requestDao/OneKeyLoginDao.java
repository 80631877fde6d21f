package cn.dornera.extractor.others.requestDao;

/**
 * One-click login request body: the login SDK's token.
 */
public class OneKeyLoginDao {

    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
