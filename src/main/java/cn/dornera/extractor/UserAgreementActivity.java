package cn.dornera.extractor;

/**
 * Shows the user agreement (a document in the app's assets), laid out as the privacy policy.
 */
public class UserAgreementActivity extends PrivacyActivity {

    public UserAgreementActivity() {
        super(R.string.user_agreement, "file:///android_asset/user_agreement.html");
    }
}
