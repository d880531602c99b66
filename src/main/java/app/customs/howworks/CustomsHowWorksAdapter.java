/*
 * Shows the customs "how it works" screen as a RecyclerView list of three row kinds: a
 * description, a bullet item and a small-top item. Each row kind has its own view type number,
 * inflated layout, binding and view holder. getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on the same numbers: 0, 1 and 2. ListAdapter diffs each new list
 * against the old one with the callback given in the constructor.
 */
package app.customs.howworks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BulletItemBinding;
import app.ui.binding.SingleTextBinding;
import app.ui.binding.SmallTopItemBinding;

import es.mellania.widget.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

public final class CustomsHowWorksAdapter extends ListAdapter<ListRow, RecyclerView.ViewHolder> {

    /**
     * Holds the binding for a description row, which has a single text view.
     */
    public final class DescriptionViewHolder extends RecyclerView.ViewHolder {

        public final SingleTextBinding binding;

        public DescriptionViewHolder(SingleTextBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    /**
     * Holds the binding for a bullet row: an image, a title and a description.
     */
    public final class BulletViewHolder extends RecyclerView.ViewHolder {

        public final BulletItemBinding binding;

        public BulletViewHolder(BulletItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Holds the binding for a small-top row. Its fields match the bullet row, but it uses a
     * different layout.
     */
    public final class SmallTopViewHolder extends RecyclerView.ViewHolder {

        public final SmallTopItemBinding binding;

        public SmallTopViewHolder(SmallTopItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public CustomsHowWorksAdapter() {
        super(new DiffUtil.ItemCallback<ListRow>() {
            @Override
            public boolean areItemsTheSame(ListRow oldItem, ListRow newItem) {
                // Rows match only when they are the same subtype and carry the same key. A
                // Description is keyed by its text resource. The other two subtypes are keyed by
                // their title resource. For example, two Items with the same idTitle but different
                // images count as the same row. The contents check below then finds them unequal,
                // so the row is rebound in place rather than replaced.
                if (oldItem instanceof ListRow.Description && newItem instanceof ListRow.Description) {
                    final int oldTitleId = ((ListRow.Description) oldItem).idDescription;
                    final int newTitleId = ((ListRow.Description) newItem).idDescription;
                    return oldTitleId == newTitleId;
                } else if (oldItem instanceof ListRow.Item && newItem instanceof ListRow.Item) {
                    final int oldTitleId = ((ListRow.Item) oldItem).idTitle;
                    final int newTitleId = ((ListRow.Item) newItem).idTitle;
                    return oldTitleId == newTitleId;
                } else if (oldItem instanceof ListRow.ItemSmallTop && newItem instanceof ListRow.ItemSmallTop) {
                    final int oldTitleId = ((ListRow.ItemSmallTop) oldItem).idTitle;
                    final int newTitleId = ((ListRow.ItemSmallTop) newItem).idTitle;
                    return oldTitleId == newTitleId;
                }
                // Rows of different subtypes are never treated as the same item.
                return false;
            }

            @Override
            public boolean areContentsTheSame(ListRow oldItem, ListRow newItem) {
                // Null-safe equals on the whole row, so any changed field triggers a rebind.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        ListRow item = getItem(position);
        if (item instanceof ListRow.Description) {
            return 0;
        } else if (item instanceof ListRow.Item) {
            return 1;
        } else {
            // Every row that is not a Description or an Item falls to type 2, the small-top
            // layout.
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListRow item = getItem(position);
        // Binds only when the row and the holder are of matching kinds. A mismatched pair falls
        // through every branch and leaves the holder unchanged.
        if (item instanceof ListRow.Description && holder instanceof CustomsHowWorksAdapter.DescriptionViewHolder) {
            SingleTextBinding binding = ((DescriptionViewHolder) holder).binding;
            ListRow.Description item1 = (ListRow.Description) item;
            // idDescription is an int, so this is the resource overload of setText, and the string
            // is looked up from resources.
            binding.text.setText(item1.idDescription);
        } else if (item instanceof ListRow.ItemSmallTop && holder instanceof CustomsHowWorksAdapter.SmallTopViewHolder) {
            SmallTopItemBinding binding = ((SmallTopViewHolder) holder).binding;
            ListRow.ItemSmallTop item1 = (ListRow.ItemSmallTop) item;
            binding.image.setImageResource(item1.idImage);
            binding.title.setText(item1.idTitle);
            binding.description.setText(item1.idDescription);
        } else if (item instanceof ListRow.Item && holder instanceof CustomsHowWorksAdapter.BulletViewHolder) {
            BulletItemBinding binding = ((BulletViewHolder) holder).binding;
            ListRow.Item item1 = (ListRow.Item) item;
            binding.image.setImageResource(item1.idImage);
            binding.title.setText(item1.idTitle);
            binding.description.setText(item1.idDescription);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // The view is inflated without attaching it, because RecyclerView attaches it itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customs_how_works_description, parent, false);
            int i = R.id.description;
            AppCompatTextView description = view.findViewById(R.id.description);
            if (description == null) {
                // Fails at once with the resource name of the missing view, instead of failing
                // later when the row is bound.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            }
            SingleTextBinding binding = new SingleTextBinding((ConstraintLayout) view, description);
            return new DescriptionViewHolder(binding);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customs_how_works_item, parent, false);
            // i always holds the id of the view looked up last. When a lookup returns null, the
            // exception below names that view. For example, if the image is missing, the message
            // names R.id.image.
            int i = R.id.description;
            AppCompatTextView description = view.findViewById(R.id.description);
            if (description != null) {
                i = R.id.image;
                AppCompatImageView imageView = view.findViewById(R.id.image);
                if (imageView != null) {
                    i = R.id.title;
                    AppCompatTextView title = view.findViewById(R.id.title);
                    if (title != null) {
                        // The root is cast to ConstraintLayout, so the layout's root element must
                        // be one.
                        BulletItemBinding binding = new BulletItemBinding((ConstraintLayout) view, description, imageView, title);
                        return new BulletViewHolder(binding);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        } else {
            // Handles view type 2 and anything else. It follows the same lookup order and errors
            // as type 1, but uses the small-top layout and binding.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customs_how_works_item_small_top, parent, false);
            int i = R.id.description;
            AppCompatTextView description = view.findViewById(R.id.description);
            if (description != null) {
                i = R.id.image;
                AppCompatImageView imageView = view.findViewById(R.id.image);
                if (imageView != null) {
                    i = R.id.title;
                    AppCompatTextView title = view.findViewById(R.id.title);
                    if (title != null) {
                        SmallTopItemBinding binding = new SmallTopItemBinding((ConstraintLayout) view, description, imageView, title);
                        return new SmallTopViewHolder(binding);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
    }
}
