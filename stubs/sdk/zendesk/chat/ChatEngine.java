// Stand-in for the Zendesk Chat SDK's zendesk.chat.ChatEngine (not served by Maven Central): the chat conversation
// source handed to the messaging screen. The stand-in connects nowhere.
package zendesk.chat;

import zendesk.messaging.Engine;

public class ChatEngine implements Engine {

    private ChatEngine() {
    }

    public static Engine engine() {
        return new ChatEngine();
    }
}
