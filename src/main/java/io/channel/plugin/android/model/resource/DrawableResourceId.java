package io.channel.plugin.android.model.resource;

/**
 * Wraps a drawable resource id; the second base argument is always null here.
 */
public final class DrawableResourceId extends ResourceId {

  public DrawableResourceId(int resId) {
    super(resId, null);
  }

  @Override
  public String toString() {
    return "DrawableResourceId(" + getResId() + ")";
  }
}
