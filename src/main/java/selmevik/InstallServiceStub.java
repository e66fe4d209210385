/*
 * Abstract base for service-side InstallService implementations, built on RemoteStub with a null
 * descriptor.
 */
package selmevik;

import ipc.RemoteStub;

public abstract class InstallServiceStub extends RemoteStub implements InstallService {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    protected InstallServiceStub() {
        super(null);
    }
}
