/*
 * Holds typed references to the fourteen views of the fragment_welcome layout plus a bindable
 * WelcomeViewModel presenter. The views include a ViewPager with a PageIndicatorView, a card and
 * several text views. Being abstract, instances come from a subclass that supplies the views to
 * the constructor and implements setPresenter. Callers obtain an instance through the inflate or
 * bind overloads and then read the public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.welcome.WelcomeViewModel;

import com.rd.PageIndicatorView;

public abstract class WelcomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout welcomeLayout;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvLanguageTitle;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until a subclass's setPresenter stores a model; getPresenter returns it unchanged.
   */
  @Bindable
  public WelcomeViewModel mPresenter;

  /**
   * All fourteen views arrive by position and go to the fields in the same order. Seven share the
   * TextView type and two share LinearLayout, so swapping two arguments of one type compiles but
   * binds the wrong widget to a field. For example, bodyText could end up holding the title view.
   */
  public WelcomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout innerLayout, AppCompatImageView iconImage,
      LinearLayout bottomLayout, ConstraintLayout welcomeLayout, PageIndicatorView pageIndicator,
      TextView tvAppVersion, TextView titleText, TextView tvLanguageTitle, TextView bodyText,
      TextView actionText, TextView secondaryText, TextView tertiaryText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.innerLayout = innerLayout;
    this.iconImage = iconImage;
    this.bottomLayout = bottomLayout;
    this.welcomeLayout = welcomeLayout;
    this.pageIndicator = pageIndicator;
    this.tvAppVersion = tvAppVersion;
    this.titleText = titleText;
    this.tvLanguageTitle = tvLanguageTitle;
    this.bodyText = bodyText;
    this.actionText = actionText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the concrete subclass; this class only reads the value back through
   * getPresenter.
   */
  public abstract void setPresenter(@Nullable WelcomeViewModel presenter);

  @Nullable
  public WelcomeViewModel getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component. With attachToRoot true the inflated view is added to
    // root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_welcome and returns the binding for its root, typed as
    // this class.
    return ViewDataBinding.<WelcomeFragmentBinding>inflateInternal(inflater, com.garrovo.mspshop.R.layout.fragment_welcome, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WelcomeFragmentBinding>inflateInternal(inflater, com.garrovo.mspshop.R.layout.fragment_welcome, null, false, component);
  }

  public static WelcomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of fragment_welcome, so that bind for this layout
    // id yields this binding type.
    return (WelcomeFragmentBinding)bind(component, view, com.garrovo.mspshop.R.layout.fragment_welcome);
  }
}
