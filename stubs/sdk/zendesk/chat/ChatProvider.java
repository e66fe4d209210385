// Stand-in for the Zendesk Chat SDK's zendesk.chat.ChatProvider: the chat session's settings, kept in memory only.
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

public class ChatProvider {
    private String department;

    ChatProvider() {
    }

    public void setDepartment(String departmentName, ZendeskCallback<Void> callback) {
        this.department = departmentName;
        if (callback != null) callback.onSuccess(null);
    }
}
