package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play services' SmsRetrieverClient (play-services-auth-api-phone is not served by any
 * registry): starting the retriever succeeds at once and nothing is retrieved.
 */
public class SmsRetrieverClient {

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
