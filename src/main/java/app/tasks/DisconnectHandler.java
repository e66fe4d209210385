/*
 * Task posted to the manager's handler when an execute hits a dead remote object; handleTimeout
 * calls the manager's i with null, then reports a suspension with cause 1 and flag false.
 */
package app.tasks;

public final class DisconnectHandler extends StateTask {
    public final DisconnectedClientCallbacks owner;

    public DisconnectHandler(DisconnectedClientCallbacks owner, ConnectionCallbacks callbacks) {
        super(callbacks);
        this.owner = owner;
    }

    @Override
    public final void handleTimeout() {
        DisconnectedClientCallbacks owner = this.owner;
        owner.manager.i(null);
        owner.manager.o.onConnectionSuspended(1, false);
    }
}
