// Stand-in for the Zendesk SDK's com.zendesk.service.ZendeskCallback: the answer to a Zendesk provider call.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    /**
     * Zendesk's class also has an abstract onError; this one has only onSuccess.
     */
    public abstract void onSuccess(T result);
}
