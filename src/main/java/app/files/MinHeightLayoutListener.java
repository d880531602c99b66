/*
 * After the first layout of the view it listens to, sets the root constraint layout's minimum
 * height to that view's height, then stops listening.
 */
package app.files;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.LayoutBinding;

public final class MinHeightLayoutListener implements View.OnLayoutChangeListener {
  public final LayoutBinding layoutBinding;

  public MinHeightLayoutListener(LayoutBinding layoutBinding) {
    this.layoutBinding = layoutBinding;
  }

  @Override
  public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // Removed first so the height is applied once, on the first layout change.
    v.removeOnLayoutChangeListener(this);
    ConstraintLayout constraintLayout = this.layoutBinding.clRootSv;
    constraintLayout.setMinHeight(v.getHeight());
  }
}
