// Stand-in for the Zendesk Chat SDK's zendesk.chat.Chat (not served by Maven Central). The real chat connects to
// Zendesk's servers with the account key; the stand-in connects nowhere and only keeps, in memory, what the app
// hands its providers. As in the real SDK, providers() is null until init is called.
package zendesk.chat;

import android.content.Context;

public enum Chat {
    INSTANCE;

    private Providers providers;

    public void init(Context context, String accountKey) {
        if (providers == null) providers = new Providers();
    }

    public Providers providers() {
        return providers;
    }
}
