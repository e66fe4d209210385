// Stand-in for the Zendesk Messaging SDK's zendesk.messaging.MessagingActivity (not served by Maven Central). The
// real builder opens Zendesk's conversation screen, which talks to Zendesk's servers; there is no such screen or
// server here, so show() keeps the engines and label it was built with and opens nothing.
package zendesk.messaging;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zendesk.configurations.Configuration;

public class MessagingActivity {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final List<Engine> engines = new ArrayList<>();
        private String botLabel;

        public Builder withEngines(Engine... engines) {
            this.engines.addAll(Arrays.asList(engines));
            return this;
        }

        public Builder withBotLabelString(String botLabel) {
            this.botLabel = botLabel;
            return this;
        }

        public void show(Context context, Configuration... configurations) {
        }
    }
}
