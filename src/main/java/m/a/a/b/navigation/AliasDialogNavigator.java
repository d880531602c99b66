/*
 * Shows an input dialog for editing an alias, passing its texts and settings as fragment arguments
 * in a Bundle. The accept button reads as confirm when an alias already exists and as add when it
 * is empty. The dialog is shown through the given fragment manager.
 */
package m.a.a.b.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.R;
import es.mellania.widget.presentation.modals.GenericInputDialog;
import es.mellania.widget.presentation.navigation.base.BaseNavigator;

public final class AliasDialogNavigator extends BaseNavigator.ModalNavigator {
    public final void showAliasDialog(Context context, FragmentManager fragmentManager, String title, String alias) {
        String acceptText;
        // An empty alias means a new one is being added; any non-empty text, even spaces, counts
        // as existing.
        if (alias.length() > 0) {
            acceptText = context.getString(R.string.confirm);
        } else {
            acceptText = context.getString(R.string.add);
        }
        Intrinsics.checkNotNullExpressionValue(acceptText, "if (alias.isNotEmpty()) \u2026string.add)\n            }");
        GenericInputDialog.Companion companion = GenericInputDialog.Companion;
        String hint = context.getString(R.string.alias);
        Intrinsics.checkNotNullExpressionValue(hint, "context.getString(R.string.alias)");
        String cancelText = context.getString(R.string.no);
        Intrinsics.checkNotNullExpressionValue(cancelText, "context.getString(R.string.no)");
        // Checks the title; a null alias would already have thrown at alias.length() above.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(hint, "hint");
        Intrinsics.checkNotNullParameter(alias, "input");
        Intrinsics.checkNotNullParameter(acceptText, "acceptText");
        Intrinsics.checkNotNullParameter(cancelText, "cancelText");
        GenericInputDialog dialog = new GenericInputDialog();
        Bundle bundle = new Bundle();
        bundle.putString("ARG_TITLE_TEXT", title);
        bundle.putString("ARG_HINT_TEXT", hint);
        bundle.putString("ARG_DEFAULT_TEXT", alias);
        bundle.putString("ARG_ACCEPT_TEXT", acceptText);
        bundle.putString("ARG_CANCEL_TEXT", cancelText);
        // Always false here, whatever the caller passes in.
        bundle.putBoolean("ARG_CANCELABLE", false);
        // The arguments are set before show, so the dialog has them when it is created; the tag
        // app_edit_dialog identifies it in the fragment manager.
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "app_edit_dialog");
    }
}
