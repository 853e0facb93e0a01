/*
 * Shows a message as a full-screen popup with text blocks, a paged media area, a file row, a
 * volume toggle and close controls. onShow stores the marketing and web page, fills the text, and
 * picks what to page: the web page alone if there is one, otherwise the previewable files. It
 * hands that list to the shared adapter and sends a view event. Page selections reach
 * onPageChanged, which sets the "n/total" counter and the volume button from previewableFiles and
 * the stored web page. onClear resets this state and unregisters the page callback, and onShow
 * registers it again; the handleOnSet overrides set visibility from the message's blocks, buttons,
 * files and preview.
 */
package io.channel.plugin.android.view.popup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushFullScreenBinding
import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.WebPage
import com.dordavel.channel.plugin.android.view.listener.OnPopupClickListener
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.feature.popup.adapter.FullScreenPopUpListAdapter
import io.channel.plugin.android.util.UrlUtils
import io.channel.plugin.android.view.popup.viewbinding.FullScreenPopupViewBinding

class FullScreenPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BasePopupView<ChPluginViewPushFullScreenBinding>(context, attrs, defStyleAttr) {

    private var marketing: Marketing? = null
    override var onPopupClickListener: OnPopupClickListener? = null
    /**
     * Flipped by the volume button and reset to false by onClear, which also restores the muted
     * icon, so the icon and the adapter start out matching.
     */
    private var volumeOn: Boolean = false
    private var webPage: WebPage? = null
    /**
     * Sorted previewable files, or null while a web page is shown or after onClear.
     */
    private var previewableFiles: List<File>? = null
    override val popupBinding: FullScreenPopupViewBinding by lazy {
        FullScreenPopupViewBinding(binding)
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Posting defers the update to the media view's message queue, so it runs after the
            // selection callback has returned.
            binding.chViewPopUpMedia.post {
                onPageChanged(position)
            }
        }
    }

    private val viewPagerAdapter = FullScreenPopUpListAdapter { onPopupClick() }

    private fun onClickVolumeButton() {
        // For example, false becomes true: the icon switches to the volume-up drawable and the
        // adapter receives true.
        volumeOn = !volumeOn
        MarketingAction.sendClickEvent(marketing, null)
        binding.chImagePopUpVolume.setImageResource(
            volumeOn.ifTrue(
                R.drawable.ch_icon_volume_up_filled,
                R.drawable.ch_icon_volume_off_filled,
            ),
        )
        viewPagerAdapter.changeVolume(volumeOn)
    }

    override fun onClear() {
        previewableFiles = null
        webPage = null
        volumeOn = false
        binding.chViewPopUpMedia.visibility = GONE
        binding.chImagePopUpImageMultiple.visibility = GONE
        // The page is reset to 0 before the adapter is detached, so the next onShow starts on the
        // first item.
        binding.chViewPopUpMedia.currentItem = 0
        binding.chViewPopUpMedia.adapter = null
        // Unregistered here and registered again in onShow, so clear and show calls are meant to
        // alternate.
        binding.chViewPopUpMedia.unregisterOnPageChangeCallback(onPageChangeCallback)
        binding.chImagePopUpVolume.setImageResource(R.drawable.ch_icon_volume_off_filled)
        viewPagerAdapter.clear()
    }

    override fun onShow(message: Message) {
        marketing = message.marketing
        webPage = message.webPage

        setText(message.blocks.orEmpty(), message.webPage, message.hasPreview())

        // Preview
        previewableFiles = message.files?.sortedWith(fileComparator)?.filter { it.isPreviewable }
            ?.takeIf { message.webPage == null }

        // A web page takes precedence over files: when one is present, files are not paged, and
        // the counter and volume checks ignore them.
        message.webPage?.let { webPage ->
            setPreviewable(message, listOf(webPage))
        } ?: run {
            // With no files and no web page, the adapter is emptied and the media pager keeps the
            // GONE state set by onClear.
            if (previewableFiles.isNullOrEmpty()) {
                viewPagerAdapter.clear()
            } else {
                previewableFiles?.let { setPreviewable(message, it) }
            }
        }
        binding.chViewPopUpMedia.registerOnPageChangeCallback(onPageChangeCallback)
        // Called directly so the counter and volume button match the first page without waiting
        // for a selection event.
        onPageChanged(0)

        MarketingAction.sendViewEvent(message.marketing)
    }

    override fun initBinding(): ChPluginViewPushFullScreenBinding {
        return ChPluginViewPushFullScreenBinding.inflate(
            LayoutInflater.from(context), this, true,
        )
    }

    init {
        binding.chViewPopUpMedia.apply {
            // ViewPager2 keeps up to three pages on each side of the current one attached.
            offscreenPageLimit = 3
            orientation = ViewPager2.ORIENTATION_HORIZONTAL

            registerOnPageChangeCallback(onPageChangeCallback)

            (getChildAt(0) as? RecyclerView)?.apply {
                // ViewPager2's first child is its internal RecyclerView; the safe cast skips this
                // block if that is not the case.
                overScrollMode = View.OVER_SCROLL_NEVER
                // Disable item animations
                itemAnimator = null
            }
        }

        binding.chButtonPopUpVolume.setOnClickListener { onClickVolumeButton() }
        binding.chButtonPopUpLabelClose.setOnClickListener { }
    }

    override fun handleOnSetContentLayout(message: Message) {
        // For example, a message that has only a web page and has a preview hides the content
        // layout, because the preview already shows it.
        val hasContent = !message.blocks.isNullOrEmpty() ||
            // when empty blocks, does not hide layout with button
            !message.buttons.isNullOrEmpty() ||
            // does not hide layout when has files only
            (message.hasFiles() && !message.hasPreview()) ||
            // does not hide layout when has webpage only
            (message.webPage != null && !message.hasPreview())
        binding.chLayoutPopupContentLayout.visibility = if (hasContent) VISIBLE else GONE
        // The two close controls are exclusive: the label button with a preview, the plain button
        // without one.
        binding.chButtonPopUpLabelClose.visibility = if (message.hasPreview()) VISIBLE else GONE
        binding.chButtonPopUpClose.visibility = if (!message.hasPreview()) VISIBLE else GONE
    }

    override fun handleOnSetProfile(message: Message) {
        with(binding) {
            // Hidden only when the message has a preview and no blocks.
            chLayoutPopupProfileContentLayout.visibility =
                if (message.hasBlocks() || !message.hasPreview()) VISIBLE else GONE
        }
    }

    override fun handleOnSetFileRow(message: Message) {
        // Sorted with the same comparator as the previews, so the first file and the ordering
        // agree with the paged files.
        val files = message.files?.sortedWith(fileComparator)
        with(binding.chTextPopUpFileName) {
            if (message.hasFiles() && !message.hasPreview()) {
                visibility = VISIBLE
                // The row gets the first file and the file count; the count is 0 if files is null.
                setFile(
                    files?.get(0),
                    files?.size.orElse(0),
                )
            } else {
                visibility = GONE
            }
        }
    }

    private fun setPreviewable(message: Message, previewables: List<Previewable>) {
        (binding.chViewPopUpMedia.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // The pager's aspect ratio comes from the first previewable's width and height.
            it.dimensionRatio = getRatio(
                width = previewables.firstOrNull()?.getWidth(),
                height = previewables.firstOrNull()?.getHeight(),
            )
        }

        binding.chViewPopUpMedia.visibility = VISIBLE
        binding.chViewPopUpMedia.adapter = viewPagerAdapter
        viewPagerAdapter.setPreviewables(message.id, previewables)

        binding.chImagePopUpImageMultiple.apply {
            // A list of three items starts the counter at "1/3"; a web page is always a single
            // item, so it shows no counter.
            if (previewables.size > 1) {
                visibility = VISIBLE
                binding.chTextPopUpImageMultiple.text = "1/${previewables.size}"
            } else {
                visibility = GONE
            }
        }
    }

    internal fun onPageChanged(position: Int) {
        // The counter and the per-page video check use only previewableFiles, which are null while
        // a web page is shown; with no files, -1 keeps the counter untouched.
        val totalSize = previewableFiles?.size.orElse(-1)
        // For example, three files at position 1 give "2/3"; one file or -1 leaves the text
        // unchanged.
        if (totalSize > 1) {
            binding.chTextPopUpImageMultiple.text = "${position + 1}/$totalSize"
        }

        // getOrNull returns null for a position past the file list, so only a video file or a web
        // page URL with a YouTube id shows the button.
        binding.chButtonPopUpVolume.visibility =
            if (previewableFiles?.getOrNull(position)?.isVideo == true ||
                UrlUtils.getYouTubeVideoId(webPage?.url) != null
            ) {
                VISIBLE
            } else {
                GONE
            }
        viewPagerAdapter.changePosition(position)
    }

    private fun setText(blocks: List<Block>, webpage: WebPage?, hasPreview: Boolean) {
        with(binding.chViewPopUpMessage) {
            if (blocks.isNotEmpty()) {
                visibility = VISIBLE
                // A preview takes room, so block text gets 4 lines with one and 8 without.
                maxLines = if (hasPreview) 4 else 8
                setBlocks(blocks)
            } else if (webpage != null && !hasPreview) {
                visibility = VISIBLE
                maxLines = 8
                // Falls back from the title to the URL, then to an empty string if both are null.
                text = webpage.title.orElse(webpage.url) ?: ""
            } else {
                visibility = GONE
                text = ""
            }
        }
    }
}
