// Stand-in for the Zendesk SDK's zendesk.configurations.Configuration (not served by Maven Central): the settings
// a Zendesk screen is shown with.
package zendesk.configurations;

public interface Configuration {
}
