/*
 * Shows FAQ entries in a RecyclerView with three row kinds: a heading, a first subject row and
 * further subject rows. The ListAdapter base diffs each submitted list of FaqsItem values with the
 * callback built in the constructor. getItemViewType maps each item to 0, 1 or 2,
 * onCreateViewHolder inflates the matching layout and wraps its views in a binding, and
 * onBindViewHolder hands the item to that holder. Subject holders load the group image with Coil,
 * show the group title and attach a click listener built from this adapter and the item. The
 * onFaqsPressed callback is only stored in a public field here; no holder calls it.
 */
package app.faqs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.faqs.binding.ItemTitleFaqsBinding;
import app.faqs.binding.ItemTopicFaqsBinding;
import app.faqs.binding.ItemTopicFirstFaqsBinding;
import app.faqs.model.FaqsGroup;
import app.nav.ViewExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coil.target.ImageViewTarget;

import es.mellania.widget.R;
import es.mellania.widget.faqs.presentation.SubjectFirstClickListener;
import es.mellania.widget.faqs.presentation.SubjectClickListener;

import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

public final class FaqsAdapter extends ListAdapter<FaqsItem, RecyclerView.ViewHolder> {
    public final Function1<FaqsGroup, Unit> onFaqsPressed;

    /**
     * The parameter accepts a function on FaqsGroup or any supertype, and the unchecked cast
     * stores it as taking FaqsGroup, which holds because such a function accepts every FaqsGroup.
     */
    @SuppressWarnings("unchecked")
    public FaqsAdapter(Function1<? super FaqsGroup, Unit> onFaqsPressed) {
        super(new DiffUtil.ItemCallback<FaqsItem>() {
            @Override
            public boolean areItemsTheSame(FaqsItem oldItem, FaqsItem newItem) {
                // Two items are the same row only when both are titles with equal text, or both
                // are the same subject kind with equal group id; a TitleItem and a SubjectItem
                // never match, so a row that changes kind is removed and inserted rather than
                // updated in place.
                if (oldItem instanceof FaqsItem.TitleItem && newItem instanceof FaqsItem.TitleItem) {
                    return Objects.equals(((FaqsItem.TitleItem) oldItem).title, ((FaqsItem.TitleItem) newItem).title);
                }
                if (oldItem instanceof FaqsItem.SubjectFirstItem && newItem instanceof FaqsItem.SubjectFirstItem) {
                    return Objects.equals(((FaqsItem.SubjectFirstItem) oldItem).group.id,
                            ((FaqsItem.SubjectFirstItem) newItem).group.id);
                }
                if (oldItem instanceof FaqsItem.SubjectItem && newItem instanceof FaqsItem.SubjectItem) {
                    return Objects.equals(((FaqsItem.SubjectItem) oldItem).group.id,
                            ((FaqsItem.SubjectItem) newItem).group.id);
                }
                return false;
            }

            @Override
            public boolean areContentsTheSame(FaqsItem oldItem, FaqsItem newItem) {
                // Content equality is left to FaqsItem's own equals, and a false result makes the
                // list rebind the row at that position.
                return Objects.equals(oldItem, newItem);
            }
        });
        this.onFaqsPressed = (Function1<FaqsGroup, Unit>) onFaqsPressed;
    }

    // view types: 0 = title, 1 = first subject, 2 = subject
    @Override
    public int getItemViewType(int position) {
        FaqsItem item = getCurrentList().get(position);
        // SubjectFirstItem is tested before SubjectItem; any item that is neither, TitleItem
        // included, maps to 0.
        return item instanceof FaqsItem.SubjectFirstItem ? 1 : item instanceof FaqsItem.SubjectItem ? 2 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder is bound only when its class matches the item kind; on a mismatch nothing is
        // set and the row keeps what it showed before.
        FaqsItem item = getCurrentList().get(position);
        if (item instanceof FaqsItem.TitleItem) {
            if (holder instanceof TitleViewHolder) {
                ((TitleViewHolder) holder).bind((FaqsItem.TitleItem) item);
            }
        } else if (item instanceof FaqsItem.SubjectFirstItem) {
            if (holder instanceof SubjectFirstViewHolder) {
                ((SubjectFirstViewHolder) holder).bind((FaqsItem.SubjectFirstItem) item);
            }
        } else if (item instanceof FaqsItem.SubjectItem) {
            if (holder instanceof SubjectViewHolder) {
                ((SubjectViewHolder) holder).bind((FaqsItem.SubjectItem) item);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // missingId starts as the subject id so that, when the icon is found but the subject is
        // not, the exception names the subject; it switches to the icon id only when the icon is
        // absent. For example, viewType 2 with an icon but no subject throws "Missing required
        // view with ID: " plus the subject's resource name.
        int missingId = R.id.subject;
        if (viewType == 1) {
            // Passing parent with attachToRoot false gives the row the RecyclerView's layout
            // params without adding it; the RecyclerView attaches the view itself later.
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_first_faqs, parent, false);
            AppCompatImageView icon = (AppCompatImageView) root.findViewById(com.karumi.dexter.R.id.icon);
            if (icon != null) {
                AppCompatTextView subject = (AppCompatTextView) root.findViewById(R.id.subject);
                if (subject != null) {
                    return new SubjectFirstViewHolder(
                            new ItemTopicFirstFaqsBinding((ConstraintLayout) root, icon, subject));
                }
            } else {
                missingId = com.karumi.dexter.R.id.icon;
            }
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        if (viewType == 2) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_faqs, parent, false);
            AppCompatImageView icon = (AppCompatImageView) root.findViewById(com.karumi.dexter.R.id.icon);
            if (icon != null) {
                AppCompatTextView subject = (AppCompatTextView) root.findViewById(R.id.subject);
                if (subject != null) {
                    return new SubjectViewHolder(new ItemTopicFaqsBinding((ConstraintLayout) root, icon, subject));
                }
            } else {
                missingId = com.karumi.dexter.R.id.icon;
            }
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        // Any viewType other than 1 or 2 falls through to the title layout, which covers the 0
        // that getItemViewType returns for titles.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_faqs, parent, false);
        AppCompatTextView title = (AppCompatTextView) root.findViewById(com.karumi.dexter.R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(com.karumi.dexter.R.id.title)));
        }
        // The inflated root is cast to ConstraintLayout, so this layout's root must be of that
        // type or the cast throws.
        return new TitleViewHolder(new ItemTitleFaqsBinding((ConstraintLayout) root, title));
    }

    /**
     * Holds the title binding; bind only sets text, so title rows get no click listener.
     */
    public final class TitleViewHolder extends RecyclerView.ViewHolder {
        public final ItemTitleFaqsBinding binding;

        public TitleViewHolder(ItemTitleFaqsBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public void bind(FaqsItem.TitleItem item) {
            TextView title = binding.title;
            title.setText(item.title);
        }
    }

    public final class SubjectFirstViewHolder extends RecyclerView.ViewHolder {
        public final ItemTopicFirstFaqsBinding binding;

        public SubjectFirstViewHolder(ItemTopicFirstFaqsBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        /**
         * The Coil request is enqueued and runs asynchronously, so the icon can appear after the
         * text and listener are already set; its target is this row's ImageView.
         */
        public void bind(FaqsItem.SubjectFirstItem item) {
            // load the subject icon with Coil
            ImageView icon = binding.icon;
            String url = item.group.imageURL;
            Context context = icon.getContext();
            ImageLoader imageLoader = Coil.imageLoader(context);
            ImageRequest.Builder request = new ImageRequest.Builder(icon.getContext());
            request.data(url);
            request.target(new ImageViewTarget(icon));
            imageLoader.enqueue(request.build());
            TextView subject = binding.subject;
            subject.setText(item.group.title);
            // A new listener is built on every bind from the item being bound now, not one kept
            // from an earlier bind of this recycled row.
            ViewExtensions.setClickListener(itemView, new SubjectFirstClickListener(FaqsAdapter.this, item));
        }
    }

    public final class SubjectViewHolder extends RecyclerView.ViewHolder {
        public final ItemTopicFaqsBinding binding;

        public SubjectViewHolder(ItemTopicFaqsBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public void bind(FaqsItem.SubjectItem item) {
            // load the subject icon with Coil
            ImageView icon = binding.icon;
            String url = item.group.imageURL;
            Context context = icon.getContext();
            ImageLoader imageLoader = Coil.imageLoader(context);
            ImageRequest.Builder request = new ImageRequest.Builder(icon.getContext());
            request.data(url);
            request.target(new ImageViewTarget(icon));
            imageLoader.enqueue(request.build());
            TextView subject = binding.subject;
            subject.setText(item.group.title);
            // Same steps as the first-subject holder, but this row gets a SubjectClickListener, so
            // the first row and later rows can react to taps differently.
            ViewExtensions.setClickListener(itemView, new SubjectClickListener(FaqsAdapter.this, item));
        }
    }
}
