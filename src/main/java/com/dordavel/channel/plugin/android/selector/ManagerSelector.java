/*
 * Builds the list of managers the user follows by looking up each following id in the managers
 * map. The work reruns through a Binder3 over managers, following ids and channel state. The
 * Boolean passed to the callback is true only when a list was built during operation.
 */
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;
import com.dordavel.channel.plugin.android.store.binder.Binder3;
import rx.functions.Action2;

import io.channel.plugin.android.model.api.Manager;

import java.util.ArrayList;
import java.util.List;

public class ManagerSelector {
    public static Binder bindFollowingManagers(Action2<List<Manager>, Boolean> callback) {
        return new Binder3<>(ManagerStore.get().managers, ManagerStore.get().followingManagerIds, ChannelStore.get().channelState)
                .bind((managers, followingManagerIds, channel) -> {
                    // Operation status comes from ChannelSelector rather than the channel
                    // argument. Outside operation the callback always gets (null, false).
                    if (!ChannelSelector.inOperation()) callback.call(null, false);
                    else if (managers != null && followingManagerIds != null) {
                        List<Manager> filteredManagers = new ArrayList<>();
                        // Output order follows followingManagerIds, and ids without a manager
                        // entry are skipped. So ids ["a","b"] with only "b" known yield [b].
                        for (String id : followingManagerIds) {
                            Manager manager = managers.get(id);
                            if (manager != null) filteredManagers.add(manager);
                        }

                        callback.call(filteredManagers, true);
                    }
                });
    }
}
