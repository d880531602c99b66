/*
 * Holds typed references to the views of a detail screen: a toolbar, two recycler lists, tab
 * controls, a scroll view, and included header and panel sections. Each included section is held
 * as its own binding. There is no factory method here, so whoever builds this object must find
 * every view and pass it to the constructor, which runs no checks. getRoot returns the top
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import es.mellania.widget.presentation.customviews.CustomTab;
import es.mellania.widget.presentation.customviews.ToolbarWithButtons;

public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPositiveAction;

  @NonNull
  public final CustomTab customTabs;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling this
   * field shows or hides the whole first container at once.
   */
  @NonNull
  public final Group firstContainerGroup;

  /**
   * Included layouts are held as their bindings, so their inner views are reached through
   * includeHeader and includePanel rather than through fields on this class.
   */
  @NonNull
  public final LottieCaptionBinding includeHeader;

  @NonNull
  public final GenericErrorBinding includePanel;

  @NonNull
  public final RecyclerView recyclerViewFirstList;

  @NonNull
  public final RecyclerView recyclerViewSecondList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Group secondContainerGroup;

  @NonNull
  public final ToolbarWithButtons toolbar;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvTabsTitle;

  /**
   * Arguments go by position, and their order differs from the field order. firstContainerGroup,
   * for example, is the eighth of seventeen, after recyclerViewFirstList. Swapping two arguments
   * of the same type, such as the two Groups or the two RecyclerViews, still compiles but binds
   * the wrong views.
   */
  public DetailScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull View centerGuide, @NonNull MaterialButton btnPositiveAction,
      @NonNull CustomTab customTabs, @NonNull LottieCaptionBinding includeHeader,
      @NonNull GenericErrorBinding includePanel,
      @NonNull RecyclerView recyclerViewFirstList,
      @NonNull Group firstContainerGroup, @NonNull Group secondContainerGroup,
      @NonNull IconDescriptionBinding includeTable,
      @NonNull TextView tvTabsTitle, @NonNull RecyclerView recyclerViewSecondList,
      @NonNull ConstraintLayout llContent, @NonNull ScrollView scrollView,
      @NonNull ToolbarWithButtons toolbar, @NonNull TextView tvFooter,
      @NonNull View topGuide) {
    this.rootView = rootView;
    this.btnPositiveAction = btnPositiveAction;
    this.customTabs = customTabs;
    this.includeHeader = includeHeader;
    this.includePanel = includePanel;
    this.recyclerViewFirstList = recyclerViewFirstList;
    this.firstContainerGroup = firstContainerGroup;
    this.secondContainerGroup = secondContainerGroup;
    this.tvTabsTitle = tvTabsTitle;
    this.recyclerViewSecondList = recyclerViewSecondList;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
