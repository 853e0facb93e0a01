/*
 * Shows one message as full-screen popup content: a profile header, a swipeable media pager of
 * previewable files or a web page preview, the message blocks or a web page link, a summary row
 * for non-previewable files, and link buttons. setItem clears everything through reset and then
 * runs each section setter, which sets its own views' visibility from the same blocks, files, web
 * page and buttons. The previewableFiles and webPage fields are shared with onPageChanged, which
 * updates the page counter, the volume button and the adapter position on every page change.
 * Clicks on media, the volume button, the web page link and the buttons all go to one listener as
 * ContentItem values.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewFullScreenPopupContentBinding
import com.dordavel.channel.plugin.android.enumerate.LinkButtonColor
import com.dordavel.channel.plugin.android.enumerate.LinkType
import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.WebPage
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.popup.PopupLinkButtonView
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.api.Button
import io.channel.plugin.android.presentation.common.message.adapter.FullScreenPopupContentMediaListAdapter
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem
import io.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.util.UrlUtils
import io.channel.plugin.android.util.fileComparator
import java.util.Locale

internal class FullScreenPopupContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewFullScreenPopupContentBinding>(context, attrs, defStyleAttr) {

    /**
     * Tells the listener what was clicked: Media comes from the pager adapter, Volume comes after
     * the toggle has been applied, Link carries the URL after it has been opened, and ActionButton
     * carries the tapped button's action.
     */
    sealed interface ContentItem {
        object Media : ContentItem
        object Volume : ContentItem
        data class Link(val link: String) : ContentItem
        data class ActionButton(val action: Action) : ContentItem
    }

    /**
     * Null after reset; onPageChanged then treats the count as -1 and leaves the page counter text
     * alone.
     */
    private var previewableFiles: List<File>? = null
    private var webPage: WebPage? = null
    /**
     * Starts off, and reset turns it off again together with the off icon.
     */
    private var volumeOn: Boolean = false
    private var onContentItemClickListener: ((ContentItem) -> Unit)? = null

    private val viewPagerAdapter: FullScreenPopupContentMediaListAdapter

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Runs onPageChanged later through the pager's message queue instead of inside the
            // callback.
            binding.chViewFullScreenPopupContentMedia.post { onPageChanged(position) }
        }
    }

    init {
        viewPagerAdapter = FullScreenPopupContentMediaListAdapter {
            onContentItemClickListener?.invoke(ContentItem.Media)
        }
        binding.apply {
            chViewFullScreenPopupContentMedia.apply {
                // Keeps up to three pages on each side of the current one alive, so neighbouring
                // media stays loaded while swiping.
                offscreenPageLimit = EXTRA_MEDIA_OFFED_PAGE_LIMIT
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                (getChildAt(0) as? RecyclerView)?.apply {
                    overScrollMode = View.OVER_SCROLL_NEVER
                    itemAnimator = null
                }
            }
            chButtonFullScreenPopupContentVolume.setOnClickListener {
                onClickVolumeButton()
            }
        }
    }

    override fun initBinding(): ChViewFullScreenPopupContentBinding {
        return ChViewFullScreenPopupContentBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun setOnContentItemClickListener(listener: (ContentItem) -> Unit) {
        onContentItemClickListener = listener
    }

    // Portrait media is shown in a square frame, very wide media is capped at 16:9.
    private fun getPreviewableRatio(width: Int?, height: Int?): String {
        // Guards the division below: a missing size or a zero height gives a square frame.
        if (width == null || height == null || height <= 0) {
            return "1:1"
        }
        val ratio = width.toFloat() / height
        // For example, 1080x1920 gives 0.56 and "1:1", 3000x1000 gives 3.0 and "16:9", and
        // 1200x900 gives 1.33 and "1200:900".
        return when {
            ratio < 1f -> "1:1"
            ratio > 16f / 9f -> "16:9"
            else -> String.format(Locale.ENGLISH, "%d:%d", width, height)
        }
    }

    private fun onClickVolumeButton() {
        // Flips the state first, then updates the icon and the adapter, and only then notifies the
        // listener.
        volumeOn = !volumeOn
        binding.chImageFullScreenPopupContentVolume.setImageResource(
            ifTrue(
                volumeOn,
                R.drawable.ch_icon_volume_up_filled,
                R.drawable.ch_icon_volume_off_filled,
            ),
        )
        viewPagerAdapter.changeVolume(volumeOn)

        onContentItemClickListener?.invoke(ContentItem.Volume)
    }

    private fun onPageChanged(position: Int) {
        // A null list gives -1, and a single item gives 1, so the counter text changes only when
        // there are two or more files.
        val previewableCount = previewableFiles?.size.orElse(-1)
        if (previewableCount > 1) {
            binding.chTextFullScreenPopupContentImageMultiple.text = "${position + 1}/$previewableCount"
        }

        val button = binding.chButtonFullScreenPopupContentVolume
        // Shows the button when the current file is a video or the web page URL is a YouTube
        // video. The web page is checked whatever the position is.
        if (previewableFiles?.getOrNull(position)?.isVideo == true ||
            UrlUtils.getYouTubeVideoId(webPage?.url) != null
        ) {
            button.visibility = View.VISIBLE
        } else {
            button.visibility = View.GONE
        }

        viewPagerAdapter.changePosition(position)
    }

    private fun setContentLayout(
        blocks: List<Block>,
        webPage: WebPage?,
        files: List<File>,
        buttons: List<Button>,
    ) {
        // The message section is hidden when there are no blocks, any files include previewable
        // media, and any web page has media too. For example, a lone image with no text hides it,
        // but a lone PDF shows it so that the file row can appear.
        val fileExists = !files.isEmpty()
        val mediaExists = files.any { it.isPreviewable } ||
            webPage?.previewUrl != null
        val messageHidden = blocks.isEmpty() &&
            (!fileExists || mediaExists) &&
            (webPage == null || mediaExists)
        // The whole body disappears only when the message is hidden and there are no buttons
        // either.
        val isContentAvailable = !messageHidden || buttons.isNotEmpty()
        binding.chLayoutFullScreenPopupContentMessage.visibility =
            if (messageHidden) View.GONE else View.VISIBLE
        binding.chLayoutFullScreenPopupContentBody.visibility =
            if (isContentAvailable) View.VISIBLE else View.GONE
    }

    private fun setFileRow(files: List<File>?, blocks: List<Block>?) {
        // The files the row stands for: it appears only for non-empty,
        // non-previewable files with no blocks, and its size picks singular or plural text.
        val fileRowFiles: List<File>? = files.takeIf {
            it != null && (blocks.isNullOrEmpty() && it.isNotEmpty()) && it.none { file -> file.isPreviewable }
        }

        binding.chTextFullScreenPopupContentFileName.apply {
            if (fileRowFiles == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = if (fileRowFiles.size == 1) {
                    translate("ch.popup.alt_text.file", context)
                } else {
                    // The plural text is a format string, and the file count fills its
                    // placeholder.
                    translate("ch.popup.alt_text.files", context).format(fileRowFiles.size)
                }
            }
        }
    }

    private fun setLinkButtons(buttons: List<Button>?) {
        binding.chLayoutFullScreenPopupContentLinkButtons.also { layoutLinkButton ->
            if (buttons != null && buttons.isNotEmpty()) {
                layoutLinkButton.visibility = View.VISIBLE
            } else {
                layoutLinkButton.visibility = View.GONE
            }
            // Buttons are appended on every call. setItem's reset removes the old ones first so
            // they are not duplicated. Each button gets layout weight 1.
            buttons?.forEach { button ->
                layoutLinkButton.addView(
                    PopupLinkButtonView(context).apply {
                        text = button.title
                        setPopupButtonColor(LinkButtonColor.fromString(button.colorVariant))
                        setOnClickListener {
                            onContentItemClickListener?.invoke(ContentItem.ActionButton(button.action))
                        }
                    },
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1.0f,
                    ),
                )
            }
        }
    }

    private fun setPreviewables(
        messageId: String?,
        files: List<File>?,
        webPage: WebPage?,
    ) {
        // Sorted with fileComparator, so the pager order and previewableFiles indexes match.
        val sortedPreviewableFiles = files?.filter { it.isPreviewable }?.sortedWith(fileComparator) ?: emptyList()
        // Kept sorted the same way as the pager content, so a pager position indexes straight into
        // this list in onPageChanged; empty when the pager shows the web page instead.
        previewableFiles = if (webPage?.previewUrl.isNullOrEmpty()) sortedPreviewableFiles else emptyList()

        // A web page preview wins over files: the pager then holds only that one page.
        val visibleMedia: List<Previewable> = when {
            webPage != null && !webPage.previewUrl.isNullOrEmpty() -> listOf(webPage)
            sortedPreviewableFiles.isEmpty() -> emptyList()
            else -> sortedPreviewableFiles
        }

        // The early return skips callback registration and onPageChanged, so the volume button
        // stays hidden as reset left it.
        if (visibleMedia.isEmpty()) {
            viewPagerAdapter.clear()
            binding.chViewFullScreenPopupContentMedia.visibility = View.GONE
            return
        } else {
            binding.chViewFullScreenPopupContentMedia.visibility = View.VISIBLE
            binding.chViewFullScreenPopupContentMedia.adapter = viewPagerAdapter
        }

        // The pager's aspect ratio comes from the first visible item only, even if later pages
        // have other sizes.
        binding.chViewFullScreenPopupContentMedia.layoutParams?.let {
            (it as? ConstraintLayout.LayoutParams)?.apply {
                this.dimensionRatio = getPreviewableRatio(
                    width = visibleMedia.firstOrNull()?.width,
                    height = visibleMedia.firstOrNull()?.height,
                )
            }
        }

        // reset unregisters this callback before each setItem, so repeated items don't stack
        // registrations.
        binding.chViewFullScreenPopupContentMedia.registerOnPageChangeCallback(
            onPageChangeCallback,
        )
        viewPagerAdapter.setPreviewables(messageId, visibleMedia)

        binding.chLayoutFullScreenPopupContentImageMultiple.apply {
            if (visibleMedia.size > 1) {
                visibility = View.VISIBLE
                binding.chTextFullScreenPopupContentImageMultiple.text = "1/${visibleMedia.size}"
            } else {
                visibility = View.GONE
            }
        }

        // Sets the volume button and the adapter position for the first page directly, without
        // waiting for a page callback.
        onPageChanged(0)
    }

    private fun setProfile(
        name: String?,
        timestamp: Long,
        buttons: List<Button>?,
        blocks: List<Block>?,
        files: List<File>?,
        webPage: WebPage?,
    ) {
        val language: Language = SettingsStore.get().language.get()
        // The header is hidden when there are buttons, no blocks, and either a previewable file or
        // a web page URL. This checks url, not previewUrl.
        val profileHidden = buttons != null && buttons.isNotEmpty() && (blocks == null || blocks.isEmpty()) &&
            ((files != null && files.any { it.isPreviewable }) || webPage?.url != null)

        val profileLayout = binding.chLayoutFullScreenPopupContentProfile
        if (profileHidden) {
            profileLayout.visibility = View.GONE
        } else {
            profileLayout.visibility = View.VISIBLE
            binding.chTextFullScreenPopupContentName.text = name ?: ResUtils.getUnknown(context)
            binding.chTextFullScreenPopupContentTime.text =
                TimeUtils.formatRelativeDatetime(context, timestamp, language)
        }
    }

    private fun setScreenMessage(blocks: List<Block>?, webPage: WebPage?) {
        // Blocks take precedence over the web page link; with neither, both views are hidden and
        // cleared.
        if (!blocks.isNullOrEmpty()) {
            binding.chViewFullScreenPopupContentMessage.visibility = View.VISIBLE
            binding.chTextFullScreenPopupContentWebPageLink.visibility = View.GONE
            blocks.let(binding.chViewFullScreenPopupContentMessage::setBlocks)
        } else if (webPage != null) {
            binding.chViewFullScreenPopupContentMessage.visibility = View.GONE
            binding.chTextFullScreenPopupContentWebPageLink.visibility = View.VISIBLE
            // Uses the title, falls back to the URL, and uses an empty string when the result is
            // null.
            binding.chTextFullScreenPopupContentWebPageLink.text = webPage.title.orElse(webPage.url) ?: ""
            binding.chTextFullScreenPopupContentWebPageLink.setOnClickListener {
                webPage.url?.let {
                    // Opens the URL before notifying the listener; a web page with no URL makes
                    // the click do nothing.
                    Executor.executeLinkAction(context, it, LinkType.URL)
                    onContentItemClickListener?.invoke(ContentItem.Link(it))
                }
            }
        } else {
            binding.chViewFullScreenPopupContentMessage.visibility = View.GONE
            binding.chViewFullScreenPopupContentMessage.setText("")
            binding.chTextFullScreenPopupContentWebPageLink.visibility = View.GONE
            binding.chTextFullScreenPopupContentWebPageLink.text = ""
        }
    }

    /**
     * Returns the view to an empty state so that it can be given another item.
     */
    fun reset() {
        previewableFiles = null
        webPage = null
        volumeOn = false

        with(binding) {
            chButtonFullScreenPopupContentVolume.visibility = View.GONE
            chViewFullScreenPopupContentMedia.visibility = View.GONE
            chLayoutFullScreenPopupContentImageMultiple.visibility = View.GONE

            // Moves back to page 0 before the adapter is detached and the page callback is
            // removed.
            chViewFullScreenPopupContentMedia.setCurrentItem(0)
            chViewFullScreenPopupContentMedia.adapter = null
            chViewFullScreenPopupContentMedia.unregisterOnPageChangeCallback(onPageChangeCallback)
            chImageFullScreenPopupContentVolume.setImageResource(R.drawable.ch_icon_volume_off_filled)
            chLayoutFullScreenPopupContentLinkButtons.removeAllViews()
        }

        viewPagerAdapter.clear()
    }

    fun setItem(item: BaseMessageContentItem) {
        // reset must come first: setLinkButtons appends views and setPreviewables registers the
        // callback.
        reset()
        // Stored before setPreviewables runs, because its onPageChanged(0) reads this field to
        // decide whether to show the volume button for a YouTube page.
        this.webPage = item.webPage

        with(item) {
            // Each setter controls different views, but all of them read the same item, so empty
            // blocks, files or buttons give the same decision in every section.
            setContentLayout(blocks.orEmpty(), webPage, files.orEmpty(), buttons.orEmpty())
            setProfile(name, timestamp, buttons, blocks, files, webPage)
            setPreviewables(messageId, files, webPage)
            setScreenMessage(blocks, webPage)
            setLinkButtons(buttons)
            setFileRow(files, blocks)
        }
    }

    companion object {
        private const val EXTRA_MEDIA_OFFED_PAGE_LIMIT = 3
    }
}
