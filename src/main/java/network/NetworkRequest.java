package network;

import requests.RetryPolicy;

/** A request the app's queue (requests.RequestQueues) sends, with its timeouts. */
public abstract class NetworkRequest {
    public RetryPolicy retryPolicy = new RetryPolicy(2500);
    /** Names the request in the network logs; null names it by its address. */
    public String tag;

    /** The request in the form network.HttpClient sends. */
    public abstract HttpRequest<?> toHttpRequest();
}
