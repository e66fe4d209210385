// Stand-in for the Zendesk Messaging SDK's zendesk.messaging.Engine (not served by Maven Central): a conversation
// source (chat, answer bot...) the messaging screen talks to.
package zendesk.messaging;

public interface Engine {
}
