/*
 * A Retrofit interface: the map is sent as the request body, and the answer arrives on the app's
 * AndroidObservable.
 */
package com.zaltabex.libbasecoreui.feedback;

import com.zaltabex.lib_net.observer.AndroidObservable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** The back end's feedback endpoint: answers the new feedback's id. */
public interface FeedbackService {
    @POST("feedback")
    AndroidObservable<Integer> sendFeedback(@Body Map<String, String> body);
}
