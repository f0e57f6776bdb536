/*
 * Exposes notification data to the UI: three fetch methods each wrap an id in a request object,
 * subscribe to the matching primary repository call, and post the result into one of three
 * LiveData holders as a success or error Resource. Observers read results only through those
 * holders, since the fetch calls return nothing. The other methods pass straight through to the
 * repositories for filter values, AMC icon records and the current user's details.
 */
package com.valnodor.dynamiwrap.ui.notification;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valnodor.dynamiwrap.base.BaseViewModel;
import com.valnodor.dynamiwrap.data.local.db.AmcIconModel;
import com.valnodor.dynamiwrap.data.local.db.UserDetails;
import com.valnodor.dynamiwrap.datamodel.remote.MessageStatusRequest;
import com.valnodor.dynamiwrap.datamodel.remote.MessageStatusResponse;
import com.valnodor.dynamiwrap.datamodel.remote.NotificationDetailsRequest;
import com.valnodor.dynamiwrap.datamodel.remote.NotificationDetailsResponse;
import com.valnodor.dynamiwrap.datamodel.remote.NotificationRequest;
import com.valnodor.dynamiwrap.datamodel.remote.NotificationResponseModel;
import com.valnodor.dynamiwrap.network.ApiCallback;
import com.valnodor.dynamiwrap.network.Resource;

final public class NotificationViewModel extends BaseViewModel {

    /**
     * Holders for the list, message status and detail results. They are created once in the
     * constructor and never replaced, so observers attached through the getters keep receiving
     * every later post.
     */
    private @NonNull final MutableLiveData<Resource<NotificationResponseModel>> notificationLiveData;
    private @NonNull final MutableLiveData<Resource<MessageStatusResponse>> messageStatusLiveData;
    private @NonNull final MutableLiveData<Resource<NotificationDetailsResponse>> notificationDetailsLiveData;


    public NotificationViewModel(@NonNull Application application) {
        super(application);
        notificationLiveData = new MutableLiveData<>();
        messageStatusLiveData = new MutableLiveData<>();
        notificationDetailsLiveData = new MutableLiveData<>();
    }

    public void postFilterValue(final int value) {
        // The int filter is sent as its decimal string, e.g. 3 becomes "3".
        getSecondaryRepository().postFilter(String.valueOf(value));
    }

    public AmcIconModel getAmcRecord(@NonNull final String amcCode) {
        // Returns the repository's record directly rather than through LiveData, so the lookup
        // runs on whichever thread calls this.
        return getPrimaryRepository().getAmcIcon(amcCode);
    }

    public void fetchNotificationDetails(@NonNull final String feedID) {
        NotificationDetailsRequest request = new NotificationDetailsRequest(feedID);
        // The response arrives through the callback. postValue hands the value to the main thread,
        // so it may be called from whatever thread the subscription delivers on.
        subscribe(getPrimaryRepository().getNotificationDetails(request), new ApiCallback<NotificationDetailsResponse>() {
            @Override
            public void onSuccess(@NonNull NotificationDetailsResponse model) {
                notificationDetailsLiveData.postValue(Resource.success(model));
            }

            // Nothing is posted on completion; observers see only the success or error value.
            @Override
            public void onComplete() {

            }

            @Override
            public void showError(@NonNull String msg) {
                // An error replaces any earlier success in this holder with a Resource whose data
                // is null, so observers must not read data from an error result.
                notificationDetailsLiveData.postValue(Resource.error(msg, null));
            }
        });
    }

    public void fetchNotifications(@NonNull final String clientId) {
        NotificationRequest request = new NotificationRequest(clientId);
        // Same pattern as the details fetch, but results go to notificationLiveData for the given
        // client id.
        subscribe(getPrimaryRepository().getNotifications(request), new ApiCallback<NotificationResponseModel>() {
            @Override
            public void onSuccess(@NonNull NotificationResponseModel model) {
                notificationLiveData.postValue(Resource.success(model));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void showError(@NonNull String msg) {
                notificationLiveData.postValue(Resource.error(msg, null));
            }
        });
    }


    public void fetchMessageStatus(@NonNull final String messageID) {
        MessageStatusRequest request = new MessageStatusRequest(messageID);
        // Same pattern again; status results for the message id go to messageStatusLiveData.
        subscribe(getPrimaryRepository().getMessageStatus(request), new ApiCallback<MessageStatusResponse>() {
            @Override
            public void onSuccess(@NonNull MessageStatusResponse model) {
                messageStatusLiveData.postValue(Resource.success(model));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void showError(@NonNull String msg) {
                messageStatusLiveData.postValue(Resource.error(msg, null));
            }
        });
    }


    public UserDetails getUserDetails() {
        // Looks up details for the user id held by the base view model and returns them
        // synchronously.
        return super.getPrimaryRepository().findUserDetails(super.getUserId());
    }


    /**
     * These holders are returned as MutableLiveData, so callers can also set values into the same
     * holder the fetch methods post to.
     */
    @NonNull
    public MutableLiveData<Resource<MessageStatusResponse>> getMessageStatusLiveData() {
        return messageStatusLiveData;
    }

    @NonNull
    public MutableLiveData<Resource<NotificationDetailsResponse>> getNotificationDetailsLiveData() {
        return notificationDetailsLiveData;
    }

    @NonNull
    public MutableLiveData<Resource<NotificationResponseModel>> getNotificationLiveData() {
        return notificationLiveData;
    }
}
