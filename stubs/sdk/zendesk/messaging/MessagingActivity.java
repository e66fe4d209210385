// Stand-in for the Zendesk Messaging SDK's zendesk.messaging.MessagingActivity (not served by Maven Central). The
// real builder opens Zendesk's conversation screen, which talks to Zendesk's servers; there is no such screen or
// server here, so show() keeps the builder it was called on (its engines, label and configurations) as the
// conversation last opened, and opens nothing.
package zendesk.messaging;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zendesk.configurations.Configuration;

public class MessagingActivity {
    private static Builder lastShown;

    /** The builder of the conversation last opened, or null. */
    public static Builder lastShown() {
        return lastShown;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final List<Engine> engines = new ArrayList<>();
        private String botLabel;
        private List<Configuration> configurations = new ArrayList<>();

        public Builder withEngines(Engine... engines) {
            this.engines.addAll(Arrays.asList(engines));
            return this;
        }

        public Builder withBotLabelString(String botLabel) {
            this.botLabel = botLabel;
            return this;
        }

        public void show(Context context, Configuration... configurations) {
            this.configurations = Arrays.asList(configurations);
            lastShown = this;
        }

        public String getBotLabel() {
            return botLabel;
        }

        public List<Configuration> getConfigurations() {
            return configurations;
        }
    }
}
