/*
 * Broadcast receiver that checks network availability through NetworkUtils on every broadcast it
 * gets and hands the result to the callback given at construction.
 */
package lv.lmt.viva.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.reactivex.functions.Consumer;

public class ConnectionChangeReceiver extends BroadcastReceiver {

    private final Consumer<Boolean> onChangeCallback;

    public ConnectionChangeReceiver(Consumer<Boolean> onChangeCallback) {
        this.onChangeCallback = onChangeCallback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Consumer.accept may throw any Exception; it is printed here, so onReceive still returns
        // normally.
        try {
            onChangeCallback.accept(NetworkUtils.isNetworkAvailable(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
