package io.channel.plugin.android.feature.lounge.screens.home;

import com.dordavel.channel.plugin.android.model.entity.Contact;
import com.dordavel.channel.plugin.android.model.entity.LoungeMedia;

import io.channel.plugin.android.base.contract.BasePresenterContract;
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem;
import io.channel.plugin.android.view.loadingbox.model.LoadState;

import java.util.List;

import kotlin.Unit;

/**
 * Pairs the home screen view with its presenter, so the presenter reports data changes back
 * through the view callbacks.
 */
public interface HomeScreenContract {

  /**
   * Callbacks the presenter uses to push state into the home screen.
   */
  interface View {

    String getPage();

    /**
     * scroll top
     */
    void scrollToTop();

    /**
     * home screen 데이터 상태 변화 리스너
     *
     * @param loadState load state
     */
    void onHomeStateChange(LoadState<Unit> loadState);

    /**
     * lounge media data 상태 변화 리스너
     */
    void onLoungeMediaStateChange(LoadState<? extends List<? extends LoungeMedia>> loadState);

    /**
     * 읽음 처리 변화 리스너
     */
    void onReadingChange(boolean isReading);

    /**
     * 컨택 변화 리스너
     */
    void onContactsChange(List<? extends Contact> contacts);

    /**
     * chats 변화 리스너
     */
    void onChatsChange(
        ChatMessageContentItem oldItem,
        List<ChatMessageContentItem> chatMessageEntities
    );

    /**
     * connect fetch 리스너
     *
     * @param url connect url
     */
    void onConnectFetch(String url);

  }

  /**
   * Actions the home screen view can ask for; results come back through the View callbacks.
   */
  interface Presenter extends BasePresenterContract {

    /**
     * 초기화
     */
    void init();

    /**
     * 받은 모든 메시지를 읽음 처리합니다.
     */
    void readAll();

    /**
     * 채팅방을 떠납니다.
     */
    void leaveChat(String matchedChatId);

    /**
     * lounge data를 불러옵니다.
     */
    void fetchLoungeData();

    /**
     * lounge media data를 불러옵니다.
     */
    void fetchLoungeMediaData(String channelId);

    /**
     * connect 정보를 불러옵니다.
     *
     * @param appMessengerName app messenger name
     */
    void fetchConnect(String appMessengerName);

  }

}
