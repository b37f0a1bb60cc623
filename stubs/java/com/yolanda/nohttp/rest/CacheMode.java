// Stand-in for NoHttp's CacheMode.
package com.yolanda.nohttp.rest;

/**
 * DEFAULT keeps nothing; REQUEST_NETWORK_FAILED_READ_CACHE keeps every successful body on disk and
 * answers from it when the network request fails.
 */
public enum CacheMode {
    DEFAULT, REQUEST_NETWORK_FAILED_READ_CACHE
}
