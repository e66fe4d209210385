// Stand-in for the Zendesk Chat SDK's zendesk.chat.ChatConfiguration (not served by Maven Central): the chat
// screen's settings (the form asked before a chat and which of its fields are required), kept as given.
package zendesk.chat;

import zendesk.configurations.Configuration;

/**
 * Covers only the pre-chat form and its name, email and phone fields; the real configuration also
 * has department, offline form, agent availability and transcript settings.
 */
public class ChatConfiguration implements Configuration {
    private final boolean preChatFormEnabled;
    private final PreChatFormFieldStatus nameFieldStatus;
    private final PreChatFormFieldStatus emailFieldStatus;
    private final PreChatFormFieldStatus phoneFieldStatus;

    private ChatConfiguration(Builder builder) {
        preChatFormEnabled = builder.preChatFormEnabled;
        nameFieldStatus = builder.nameFieldStatus;
        emailFieldStatus = builder.emailFieldStatus;
        phoneFieldStatus = builder.phoneFieldStatus;
    }

    public boolean isPreChatFormEnabled() {
        return preChatFormEnabled;
    }

    public PreChatFormFieldStatus getNameFieldStatus() {
        return nameFieldStatus;
    }

    public PreChatFormFieldStatus getPhoneFieldStatus() {
        return phoneFieldStatus;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean preChatFormEnabled = true;
        private PreChatFormFieldStatus nameFieldStatus = PreChatFormFieldStatus.OPTIONAL;
        private PreChatFormFieldStatus emailFieldStatus = PreChatFormFieldStatus.OPTIONAL;
        private PreChatFormFieldStatus phoneFieldStatus = PreChatFormFieldStatus.OPTIONAL;

        public Builder withPreChatFormEnabled(boolean preChatFormEnabled) {
            this.preChatFormEnabled = preChatFormEnabled;
            return this;
        }

        public Builder withNameFieldStatus(PreChatFormFieldStatus status) {
            this.nameFieldStatus = status;
            return this;
        }

        public Builder withEmailFieldStatus(PreChatFormFieldStatus status) {
            this.emailFieldStatus = status;
            return this;
        }

        public Builder withPhoneFieldStatus(PreChatFormFieldStatus status) {
            this.phoneFieldStatus = status;
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(this);
        }
    }
}
