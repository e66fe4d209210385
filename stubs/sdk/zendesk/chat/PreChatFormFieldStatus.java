// Stand-in for the Zendesk Chat SDK's zendesk.chat.PreChatFormFieldStatus (not served by Maven Central): whether a
// field of the form shown before a chat must be filled in.
package zendesk.chat;

public enum PreChatFormFieldStatus {
    REQUIRED,
    OPTIONAL
}
