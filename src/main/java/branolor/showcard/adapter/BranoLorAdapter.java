/*
 * Shows a list of BranoLor cards in a RecyclerView. onCreateViewHolder inflates the card layout
 * and checks that each required child view exists. onBindViewHolder fills in the name and joined
 * surnames and the card number, and draws the number as a CODE_128 barcode bitmap sized to the
 * image view. A tap on a card goes through CardItemClickListener to the holder's getListener,
 * which returns this adapter's listener.
 */
package branolor.showcard.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import es.mellania.widget.R;
import es.mellania.widget.domain.model.branoLor.BranoLor;

import java.util.List;

import app.ui.binding.BranoLorItemBinding;

import app.ui.helpers.UiHelpers;

public final class BranoLorAdapter extends RecyclerView.Adapter {
    /**
     * Stored as given, not copied; each element becomes one row, and getItemCount reports its
     * size.
     */
    public final List<BranoLor> cards;
    public final CardSelectionListener listener;

    /**
     * The callback takes no arguments, so the receiver is not told which card was tapped.
     */
    public interface CardSelectionListener {
        void onCardSelected();
    }

    public BranoLorAdapter(List<BranoLor> list, CardSelectionListener cardSelectionListener) {
        this.cards = list;
        this.listener = cardSelectionListener;
    }

    @Override
    public int getItemCount() {
        List<BranoLor> list = this.cards;
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = UiHelpers.inflateView(viewGroup, R.layout.card_closer_card, viewGroup, false);
        CardView cardView = (CardView) inflate;
        // i2 always holds the ID of the view being looked up, so the exception names the first
        // missing one; if tv_name is absent, the message names tv_name.
        int i2 = R.id.iv_card_code;
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_card_code);
        if (imageView != null) {
            i2 = R.id.iv_logo;
            ImageView imageView2 = (ImageView) inflate.findViewById(R.id.iv_logo);
            if (imageView2 != null) {
                i2 = R.id.tv_card_number;
                TextView textView = (TextView) inflate.findViewById(R.id.tv_card_number);
                if (textView != null) {
                    i2 = R.id.tv_name;
                    TextView textView2 = (TextView) inflate.findViewById(R.id.tv_name);
                    if (textView2 != null) {
                        i2 = R.id.tv_surname;
                        TextView textView3 = (TextView) inflate.findViewById(R.id.tv_surname);
                        if (textView3 != null) {
                            // The root view is also the card itself, so the same CardView fills
                            // both the root and cardView slots of the binding.
                            CardView cardView2 = (CardView) inflate;
                            BranoLorItemBinding branoLorItemBinding = new BranoLorItemBinding(cardView2, cardView, imageView, imageView2, textView, textView2, textView3);
                            return new BranoLorViewHolder(branoLorItemBinding);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BranoLor branoLor;
        BranoLorViewHolder branoLorViewHolder = (BranoLorViewHolder) viewHolder;
        List<BranoLor> list = this.cards;
        // For a null list or a null element, the holder is left untouched and keeps whatever it
        // showed before.
        if (list != null && (branoLor = list.get(i)) != null) {
            // First and second surnames are joined with one space; a null surname appears as the
            // text "null".
            String str = branoLor.getCardHolderFirstSurname() + " " + branoLor.getCardHolderSecondSurname();
            BranoLorItemBinding branoLorItemBinding = branoLorViewHolder.binding;
            // Each bind installs a fresh listener, replacing the one left on a recycled view.
            branoLorItemBinding.cardView.setOnClickListener(new CardItemClickListener(branoLorViewHolder, branoLor, str));
            TextView textView = branoLorItemBinding.tvName;
            textView.setText(branoLor.getCardHolderName());
            TextView textView2 = branoLorItemBinding.tvSurname;
            textView2.setText(str);
            ImageView imageView = branoLorItemBinding.ivCardCode;
            String number = branoLor.getNumber();
            ImageView imageView2 = branoLorItemBinding.ivCardCode;
            BarcodeFormat format = BarcodeFormat.CODE_128;
            // The barcode is sized from the view's current dimensions, which are 0 before the view
            // has been laid out.
            int width = imageView2.getWidth();
            int height = imageView2.getHeight();
            BitMatrix matrix;
            try {
                // A WriterException is rethrown unchanged and any other failure is wrapped in one;
                // either leaves onBindViewHolder unchecked through sneakyThrow.
                matrix = new MultiFormatWriter().encode(number, format, width, height, null);
            } catch (WriterException e) {
                throw sneakyThrow(e);
            } catch (Exception e) {
                throw sneakyThrow(new WriterException(e));
            }
            int matrixWidth = matrix.getWidth();
            int matrixHeight = matrix.getHeight();
            // Row-major buffer: the module at (x, y) goes to index y * matrixWidth + x, so with
            // width 300, (5, 2) lands at 605.
            int[] pixels = new int[matrixWidth * matrixHeight];
            for (int y = 0; y < matrixHeight; y++) {
                int offset = y * matrixWidth;
                for (int x = 0; x < matrixWidth; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // setPixels uses matrixWidth as the stride because the rows are packed with no
            // padding.
            Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
            imageView.setImageBitmap(bitmap);
            TextView textView3 = branoLorItemBinding.tvCardNumber;
            textView3.setText(branoLor.getNumber());
        }
    }

    /**
     * An inner, non-static class, so getListener reads the listener of the adapter that created
     * this holder.
     */
    public final class BranoLorViewHolder extends RecyclerView.ViewHolder {
        public final BranoLorItemBinding binding;

        public BranoLorViewHolder(BranoLorItemBinding branoLorItemBinding) {
            super(branoLorItemBinding.rootView);
            this.binding = branoLorItemBinding;
        }

        /** Listener of the adapter that owns this holder. */
        public CardSelectionListener getListener() {
            return listener;
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates even when it is checked.
        // The RuntimeException return type only lets callers write "throw sneakyThrow(e)"; nothing
        // is ever returned.
        throw (T) thrown;
    }
}
