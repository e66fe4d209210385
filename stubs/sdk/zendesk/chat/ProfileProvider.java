// Stand-in for the Zendesk Chat SDK's zendesk.chat.ProfileProvider: the visitor's profile, kept in memory only.
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

public class ProfileProvider {
    private VisitorInfo visitorInfo;

    ProfileProvider() {
    }

    public void setVisitorInfo(VisitorInfo visitorInfo, ZendeskCallback<Void> callback) {
        this.visitorInfo = visitorInfo;
        if (callback != null) callback.onSuccess(null);
    }
}
