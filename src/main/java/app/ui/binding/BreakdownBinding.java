/*
 * Holds typed references to the children of a layout whose root is a ConstraintLayout, and checks
 * when bound that each expected child exists. bind looks the children up by ID one after another
 * and either builds the binding or throws on the first absent view. The constructor then keeps
 * only the list, the two city texts and the total value, while getRoot hands back the root for
 * callers that attach or show it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import es.mellania.widget.R;

import androidx.viewbinding.ViewBinding;

public final class BreakdownBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recycler;
    public final TextView receiverCity;
    public final TextView senderCity;
    public final TextView total;
    /**
     * Takes all nine views found by bind but stores only five. The three image views and the total
     * title text are passed in so that bind checks they exist, then dropped, so code that needs
     * them must look them up again.
     */
    public BreakdownBinding(ConstraintLayout root, ImageView bottomCard, ImageView topCard, ImageView dottedArrow, RecyclerView recycler, TextView receiverCity, TextView senderCity, TextView totalTitle, TextView total) {
        this.root = root;
        this.recycler = recycler;
        this.receiverCity = receiverCity;
        this.senderCity = senderCity;
        this.total = total;
    }
    /**
     * Checks the children in a fixed order: bottom card, top card, arrow, list, receiver city,
     * sender city, total title, total value. The first one that findViewById returns null for ends
     * the search with a NullPointerException. The root itself is cast to ConstraintLayout, so a
     * root of any other type fails with ClassCastException even when every child is present.
     */
    public static BreakdownBinding bind(View rootView) {
        ImageView ivCardBottom = (ImageView) rootView.findViewById(R.id.iv_card_bottom);
        if (ivCardBottom != null) {
            ImageView ivCardTop = (ImageView) rootView.findViewById(R.id.iv_card_top);
            if (ivCardTop != null) {
                ImageView ivDottedArrow = (ImageView) rootView.findViewById(R.id.iv_dotted_arrow);
                if (ivDottedArrow != null) {
                    RecyclerView breakdownList = (RecyclerView) rootView.findViewById(R.id.recycler_breakdown);
                    if (breakdownList != null) {
                        TextView tvReceiverCity = (TextView) rootView.findViewById(R.id.tv_receiver_city);
                        if (tvReceiverCity != null) {
                            TextView tvSenderCity = (TextView) rootView.findViewById(R.id.tv_sender_city);
                            if (tvSenderCity != null) {
                                TextView tvTotalText = (TextView) rootView.findViewById(R.id.tv_title_total);
                                if (tvTotalText != null) {
                                    TextView tvTotalValue = (TextView) rootView.findViewById(R.id.tv_total);
                                    if (tvTotalValue != null) {
                                        return new BreakdownBinding((ConstraintLayout) rootView, ivCardBottom, ivCardTop, ivDottedArrow, breakdownList, tvReceiverCity, tvSenderCity, tvTotalText, tvTotalValue);
                                    }
                                    // Each failure branch turns the numeric ID into its full
                                    // resource name for the message, so a missing total value
                                    // reports the package-qualified name of tv_total rather than a
                                    // bare integer.
                                    String resourceName = rootView.getResources().getResourceName(R.id.tv_total);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                                String resourceName2 = rootView.getResources().getResourceName(R.id.tv_title_total);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                            }
                            String resourceName3 = rootView.getResources().getResourceName(R.id.tv_sender_city);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
                        }
                        String resourceName4 = rootView.getResources().getResourceName(R.id.tv_receiver_city);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
                    }
                    String resourceName5 = rootView.getResources().getResourceName(R.id.recycler_breakdown);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
                }
                String resourceName6 = rootView.getResources().getResourceName(R.id.iv_dotted_arrow);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName6));
            }
            String resourceName7 = rootView.getResources().getResourceName(R.id.iv_card_top);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName7));
        }
        String resourceName8 = rootView.getResources().getResourceName(R.id.iv_card_bottom);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName8));
    }
    @Override
    public View getRoot() {
        return this.root;
    }
}
