// Stand-in for the Facebook Audience Network SDK, which is not served: no ad is ever loaded here.
package com.facebook.ads;

public class AdError {
}
