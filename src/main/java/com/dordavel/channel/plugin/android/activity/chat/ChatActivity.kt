package com.dordavel.channel.plugin.android.activity.chat

import androidx.appcompat.app.AppCompatActivity

/**
 * The chat screen, opened through ChatUtils.createChatActivityIntent.
 */
class ChatActivity : AppCompatActivity()
