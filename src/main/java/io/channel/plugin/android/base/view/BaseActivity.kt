package io.channel.plugin.android.base.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.enumerate.Transition

import java.lang.reflect.ParameterizedType

/**
 * Activity whose content is the binding named by its type argument, inflated through the binding's
 * static inflate(LayoutInflater). It owns the binders bound to it until it is destroyed.
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    lateinit var binding: T
        private set

    val context: Context
        get() = this

    private var outTransition: Transition = Transition.NONE

    /**
     * Runs once the content view is set; returning false finishes the activity.
     */
    abstract fun onActivityCreate(savedInstanceState: Bundle?): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated after super.onCreate and set as content before onActivityCreate, so the views
        // exist when it runs.
        binding = inflateBinding()
        setContentView(binding.root)
        if (!onActivityCreate(savedInstanceState)) {
            finish()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(): T {
        var type: Class<*> = javaClass
        // Walks up to the class that names BaseActivity's type argument directly: Foo :
        // BaseActivity<FooBinding>() yields FooBinding. A type argument that is itself a type
        // variable fails the Class cast below.
        while (type.genericSuperclass !is ParameterizedType || (type.genericSuperclass as ParameterizedType).rawType != BaseActivity::class.java) {
            type = type.superclass
        }
        val bindingClass = (type.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // Static method, hence the null receiver.
        return bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
    }

    /**
     * The String extra under key, or an empty string when the intent has none.
     */
    fun getString(key: String): String = intent?.getStringExtra(key).orEmpty()

    /**
     * The animation played when this activity finishes.
     */
    fun setOutTransition(transition: Transition) {
        outTransition = transition
    }

    /**
     * Colours the status bar with the lounge colour when themed, else with the plain background.
     */
    fun setThemedStatusBarColor(themed: Boolean) {
        window.statusBarColor = getColor(if (themed) R.color.ch_lounge_background else R.color.ch_bg_white_high)
    }

    override fun finish() {
        super.finish()
        // Must follow super.finish() for the exit animation to apply. An enter animation of 0
        // means none.
        overridePendingTransition(0, outTransition.exitAnimation)
    }

    override fun onDestroy() {
        // Binders keyed by this activity are released before the platform's teardown.
        Binder.unbindAll(this)
        super.onDestroy()
    }
}
