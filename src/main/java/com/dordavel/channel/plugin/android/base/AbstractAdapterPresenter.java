package com.dordavel.channel.plugin.android.base;

import com.dordavel.channel.plugin.android.bind.Binder;

/**
 * A presenter of a list screen: its view, and the adapter as view and model. The binders bound to
 * it are released with it.
 */
public abstract class AbstractAdapterPresenter<V, AV, AM> extends io.channel.plugin.android.base.presenter.BasePresenter {

    protected final V view;
    protected final AV adapterView;
    protected final AM adapterModel;

    public AbstractAdapterPresenter(V view, AV adapterView, AM adapterModel) {
        this.view = view;
        this.adapterView = adapterView;
        this.adapterModel = adapterModel;
    }

    /**
     * Keyed by the binder itself, so each call adds a slot and never replaces an earlier binder.
     */
    protected void bind(Binder binder) {
        binder.bind(this);
    }
}
