package app.dao;

/**
 * Feedback request body; Gson writes the field names as its keys.
 */
public class FeedbackData {

    private String feedbackType;
    private String feedbackContent;
    private String contactInfo;

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }
}
