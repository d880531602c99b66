/*
 * Lets the user pick a document through the system picker, checks its size, copies it into a
 * PostalFiles folder under the app's external Downloads directory, and reports the outcome through
 * two callbacks. It also writes base64 content to files there and opens or shares stored files
 * through chooser dialogs. openFilePicker$default launches the picker on the current navigation
 * fragment with request code 1, and the host must later hand the returned data to
 * onActivityResult. onActivityResult chains the size check, getAttachment, createFile and
 * copyUriToFile. Failures in saving and copying come back as SearchFilter values on the Left side
 * of Either.
 */
package app.files;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import es.mellania.widget.R;
import es.mellania.widget.domain.model.Attachment;
import es.mellania.widget.presentation.navigation.base.NavigatorLifecycle;
import es.mellania.widget.presentation.shipment.ixlelio.FileType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import arrow.core.Either;
import arrow.core.Try;

import app.error.SearchFilter;

public final class AttachmentManager {
  /**
   * Supplies strings, the package name for the FileProvider authority, the package manager and the
   * external files directory.
   */
  public final Context context;
  /**
   * Supplies the current activity, which may be null; with no activity, launches are skipped,
   * content queries find nothing and stream opening yields a Left.
   */
  public final NavigatorLifecycle navigatorLifecycle;

  public AttachmentManager(Context context, NavigatorLifecycle navigatorLifecycle) {
    this.context = context;
    this.navigatorLifecycle = navigatorLifecycle;
  }

  /**
   * Carries an activity result into onActivityResult; the constructor takes the Uri last, after
   * both codes.
   */
  public static final class ActivityResult {
    public final Uri data;
    public final int requestCode;
    public final int resultCode;

    public ActivityResult(int requestCode, int resultCode, Uri data) {
      this.requestCode = requestCode;
      this.resultCode = resultCode;
      this.data = data;
    }
  }

  /**
   * filterType supplies the MIME type for the picker and viewer intents.
   */
  public static final class FileConfig {

    public final FileType filterType;

    public final float maxSizeB;

    /* Bit 1 of i selects the default file type, bit 2 the default maximum size. */
    public FileConfig(FileType fileType, float maxSize, int i) {
      // With i = 3, as both callers here pass, the type becomes PDF and the limit 2,000,000
      // whatever values were passed, so a null fileType is acceptable only when bit 1 is set.
      fileType = (i & 1) != 0 ? FileType.PDF : fileType;
      float maxSizeB = (i & 2) != 0 ? 2000000.0f : maxSize;
      this.filterType = fileType;
      this.maxSizeB = maxSizeB;
    }
  }

  /**
   * Bit 1 of i swaps in the default config, so a null fileConfig is acceptable only when that bit
   * is set, since filterType is read below.
   */
  public static void openFilePicker$default(AttachmentManager attachmentManager, FileConfig fileConfig, int i) {
    if ((i & 1) != 0) {
      fileConfig = new FileConfig(null, 0.0f, 3);
    }
    // OPEN_DOCUMENT with the OPENABLE category limits the picker to documents that can be opened
    // as a stream.
    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
    intent.addCategory("android.intent.category.OPENABLE");
    intent.setType(fileConfig.filterType.getContenType());
    // The result is delivered to the fragment currently shown inside the navigation host
    FragmentActivity activity = attachmentManager.navigatorLifecycle.activity;
    FragmentManager fragmentManager;
    Fragment navHostFragment;
    // Walks two levels of primary navigation fragment: the activity's nav host, then the fragment
    // it shows; any null link leaves fragment null.
    if (activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null) {
      navHostFragment = fragmentManager.getPrimaryNavigationFragment();
    } else {
      navHostFragment = null;
    }
    Fragment fragment = null;
    if (navHostFragment != null) {
      FragmentManager childFragmentManager = navHostFragment.getChildFragmentManager();
      if (childFragmentManager != null) {
        fragment = childFragmentManager.getPrimaryNavigationFragment();
      }
    }
    if (fragment != null) {
      // Request code 1 is the one onActivityResult accepts, and the fragment must forward its
      // result there; the animation slides the picker in from the bottom with no exit animation.
      fragment.startActivityForResult(intent, 1,
          ActivityOptions.makeCustomAnimation(attachmentManager.context, R.anim.slide_in_up, 0).toBundle());
    } else {
      Context context = attachmentManager.context;
      // Duration 0 is a short toast, shown when no fragment is available to receive the result.
      Toast.makeText(context, context.getString(R.string.unknown_error), 0).show();
    }
  }

  /**
   * Bit 2 of i, not bit 1, selects the default config here, giving a PDF type; nothing happens
   * when the file does not exist.
   */
  public static void showFile$default(AttachmentManager attachmentManager, String path, FileConfig fileConfig, int i) {
    if ((i & 2) != 0) {
      fileConfig = new FileConfig(null, 0.0f, 3);
    }
    File file = new File(path);
    if (file.exists()) {
      try {
        Intent intent = new Intent("android.intent.action.VIEW");
        Context applicationContext = attachmentManager.context;
        String packageName = applicationContext.getPackageName();
        // getUriForFile throws when the file lies outside the provider's configured paths, and the
        // catch below only logs it.
        Uri uri = FileProvider.getUriForFile(applicationContext, packageName + ".provider", file);
        intent.setDataAndType(uri, fileConfig.filterType.getContenType());
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the chosen viewer read the content
        // Uri.
        intent.addFlags(1);
        // Checking for a handler first avoids ActivityNotFoundException when no app can view this
        // type; a null activity silently skips the launch.
        if (intent.resolveActivity(attachmentManager.context.getPackageManager()) != null) {
          Activity activity = attachmentManager.navigatorLifecycle.activity;
          if (activity != null) {
            activity.startActivity(Intent.createChooser(intent, attachmentManager.context.getString(R.string.show_file)));
          }
        } else {
          Log.e("POSTAL_APP", "No se ha podido visualizar el fichero.");
        }
      } catch (Exception e) {
        String message = e.getMessage();
        if (message == null) {
          // Log.e rejects a null message, so a missing exception message is replaced.
          message = "";
        }
        Log.e("POSTAL_APP", message);
      }
    }
  }

  /**
   * Returns the written path on the Right; extension is appended as is, so it must carry its dot,
   * e.g. fileName "label" and extension ".pdf" give .../PostalFiles/label.pdf.
   */
  public final Either<SearchFilter, String> saveBase64File(String base64, String fileName, String extension) {
    Either result;
    try {
      File externalFilesDir = this.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
      if (externalFilesDir != null) {
        String absolutePath = externalFilesDir.getAbsolutePath();
        if (absolutePath != null) {
          String separator = File.separator;
          String path = absolutePath + separator + "PostalFiles" + separator + fileName;
          return writeBase64ToFile(base64, createFile(extension != null ? path + extension : path));
        }
      }
      // Reached when no external files directory or path is available.
      result = new Either.Left<>(SearchFilter.FlagFilter.INSTANCE);
    } catch (Exception e) {
      result = new Either.Left<>(new SearchFilter.GroupFilter(e.getMessage()));
    }
    return result;
  }

  /**
   * The MIME type is fixed to application/pdf regardless of the file's contents; a missing file
   * does nothing.
   */
  public final void shareFile(String path) {
    File file = new File(path);
    if (file.exists()) {
      try {
        Intent intent = new Intent("android.intent.action.SEND");
        Context applicationContext = this.context;
        String packageName = applicationContext.getPackageName();
        Uri uri = FileProvider.getUriForFile(applicationContext, packageName + ".provider", file);
        intent.setType("application/pdf");
        // The content Uri travels in EXTRA_STREAM, the standard extra for SEND attachments.
        intent.putExtra("android.intent.extra.STREAM", uri);
        if (intent.resolveActivity(this.context.getPackageManager()) != null) {
          Activity activity = this.navigatorLifecycle.activity;
          if (activity != null) {
            activity.startActivity(Intent.createChooser(intent, this.context.getString(R.string.share_file)));
          }
        } else {
          Log.e("POSTAL_APP", "No se ha podido compartir el fichero.");
        }
      } catch (Exception e) {
        String message = e.getMessage();
        if (message == null) {
          message = "";
        }
        Log.e("POSTAL_APP", message);
      }
    }
  }

  /**
   * Returns the File without creating it, only making sure its parent folders exist so a
   * FileOutputStream can open it.
   */
  public final File createFile(String path) {
    File file = new File(path);
    File parentFile = file.getParentFile();
    if (parentFile != null && !parentFile.exists()) {
      File parentFile2 = file.getParentFile();
      if (parentFile2 != null) {
        parentFile2.mkdirs();
      }
    }
    return file;
  }

  /**
   * Reads display name and size from the first row; a non-content Uri, a null activity, a null
   * cursor or an empty cursor all return an Attachment with nothing set. A size parse exception
   * reaches the caller, and onActivityResult calls this inside its try block.
   */
  public final Attachment getAttachment(Uri uri) {
    Attachment attachment = new Attachment();
    if (Objects.equals(uri.getScheme(), "content")) {
      Activity activity = this.navigatorLifecycle.activity;
      ContentResolver contentResolver = activity != null ? activity.getContentResolver() : null;
      Cursor query = contentResolver != null ? contentResolver.query(uri, null, null, null, null) : null;
      if (query != null) {
        // try-with-resources closes the cursor on every path.
        try (Cursor cursor = query) {
          if (cursor.moveToFirst()) {
            attachment.setFileName(cursor.getString(cursor.getColumnIndex("_display_name")));
            String size = cursor.getString(cursor.getColumnIndex("_size"));
            attachment.setSize(Float.parseFloat(size));
          }
        }
      }
    }
    return attachment;
  }

  /**
   * lVar receives the copied Attachment and lVar2 a SearchFilter: FlagFilter for any other request
   * code or result, or missing storage; SizeFilter for an oversize file or empty cursor;
   * GroupFilter for query or copy errors. A successful result with a null Uri calls neither
   * callback.
   */
  public final void onActivityResult(ActivityResult activityResult, Function1<? super Attachment, Unit> lVar, Function1<? super SearchFilter, Unit> lVar2) {
    // Request code 1 is the file picker, result code -1 is RESULT_OK
    if (activityResult.requestCode == 1 && activityResult.resultCode == -1) {
      Uri uri = activityResult.data;
      if (uri != null) {
        Either sizeCheck;
        if (Objects.equals(uri.getScheme(), "content")) {
          Activity activity = this.navigatorLifecycle.activity;
          ContentResolver contentResolver = activity != null ? activity.getContentResolver() : null;
          Cursor query = contentResolver != null ? contentResolver.query(uri, null, null, null, null) : null;
          if (query != null) {
            try (Cursor cursor = query) {
              boolean withinLimit = true;
              if (cursor.moveToFirst()) {
                String size = cursor.getString(cursor.getColumnIndex("_size"));
                // Files must be smaller than 2,000,000 bytes
                if (!(Float.parseFloat(size) < 2E06F)) {
                  withinLimit = false;
                }
              } else {
                // An empty cursor is treated like an oversize file and later reported as
                // SizeFilter.
                withinLimit = false;
              }
              sizeCheck = new Either.Right<>(withinLimit);
            } catch (Exception e) {
              sizeCheck = new Either.Left<>(new SearchFilter.GroupFilter(e.getMessage()));
            }
          } else {
            sizeCheck = new Either.Left<>(new SearchFilter.GroupFilter("error open cursor for " + uri));
          }
        } else {
          sizeCheck = new Either.Left<>(new SearchFilter.GroupFilter("error " + uri + " scheme is not content"));
        }
        if (sizeCheck instanceof Either.Right) {
          if ((Boolean) ((Either.Right) sizeCheck).getB()) {
            Either copyResult;
            try {
              // Runs a second query on the same Uri for name and size.
              Attachment attachment = getAttachment(uri);
              File externalFilesDir = this.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
              String absolutePath;
              if (externalFilesDir != null && (absolutePath = externalFilesDir.getAbsolutePath()) != null) {
                String fileName = attachment.getFileName();
                if (fileName != null) {
                  // Keep only the last segment so a provider cannot escape the target folder
                  fileName = new File(fileName).getName();
                }
                String separator = File.separator;
                String path = absolutePath + separator + "PostalFiles" + separator + fileName;
                // Set before copying, so the Attachment passed to lVar points to the copy in
                // PostalFiles rather than the picked Uri.
                attachment.setPath(path);
                // An existing file of the same name is overwritten, since FileOutputStream
                // truncates it.
                Either<SearchFilter, String> copied = copyUriToFile(uri, createFile(path));
                if (copied instanceof Either.Left) {
                  copyResult = copied;
                } else {
                  copyResult = new Either.Right<>(attachment);
                }
              } else {
                copyResult = new Either.Left<>(SearchFilter.FlagFilter.INSTANCE);
              }
            } catch (Exception e) {
              copyResult = new Either.Left<>(new SearchFilter.GroupFilter(e.getMessage()));
            }
            if (copyResult instanceof Either.Right) {
              lVar.invoke((Attachment) ((Either.Right) copyResult).getB());
            } else {
              if (!(copyResult instanceof Either.Left)) {
                // Unreachable while Either has only Left and Right.
                throw new NoWhenBranchMatchedException();
              }
              lVar2.invoke((SearchFilter) ((Either.Left) copyResult).getA());
            }
          } else {
            lVar2.invoke(SearchFilter.SizeFilter.INSTANCE);
          }
        } else {
          if (!(sizeCheck instanceof Either.Left)) {
            throw new NoWhenBranchMatchedException();
          }
          lVar2.invoke((SearchFilter) ((Either.Left) sizeCheck).getA());
        }
      }
    } else {
      lVar2.invoke(SearchFilter.FlagFilter.INSTANCE);
    }
  }

  /**
   * Decodes with flag 0 (DEFAULT) and writes all bytes at once; any failure, including invalid
   * base64, becomes one fixed GroupFilter message without the exception text. The stream is opened
   * before decoding, so a decode failure leaves an empty file behind.
   */
  public final Either<SearchFilter, String> writeBase64ToFile(String base64, File file) {
    Try writeResult;
    try (FileOutputStream outputStream = new FileOutputStream(file)) {
      outputStream.write(Base64.decode(base64, 0));
      writeResult = new Try.Success<>(file.getPath());
    } catch (Throwable e) {
      writeResult = new Try.Failure(e);
    }
    Either result;
    if (writeResult instanceof Try.Failure) {
      result = new Either.Left<>(new SearchFilter.GroupFilter("error openInputStream for base64"));
    } else {
      if (!(writeResult instanceof Try.Success)) {
        throw new NoWhenBranchMatchedException();
      }
      result = new Either.Right<>((String) ((Try.Success) writeResult).getValue());
    }
    return result;
  }

  /**
   * Reads the whole stream into memory before writing, and try-with-resources closes both streams.
   * A FileNotFoundException from openInputStream is thrown to the caller, not turned into a Left.
   */
  public final Either<SearchFilter, String> copyUriToFile(Uri uri, File file) throws FileNotFoundException {
    Activity activity = this.navigatorLifecycle.activity;
    ContentResolver contentResolver;
    InputStream inputStream;
    if (activity != null && (contentResolver = activity.getContentResolver()) != null) {
      inputStream = contentResolver.openInputStream(uri);
    } else {
      inputStream = null;
    }
    Either result;
    if (inputStream != null) {
      Try copyResult;
      try (InputStream source = inputStream; FileOutputStream outputStream = new FileOutputStream(file)) {
        // available only sizes the initial buffer, at least 8192 bytes; the loop below reads until
        // end of stream.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        byte[] chunk = new byte[8192];
        int read;
        // read returns -1 at end of stream; a 0 return appends nothing and loops again.
        while ((read = inputStream.read(chunk)) >= 0) {
          buffer.write(chunk, 0, read);
        }
        outputStream.write(buffer.toByteArray());
        copyResult = new Try.Success<>(file.getPath());
      } catch (Throwable e) {
        copyResult = new Try.Failure(e);
      }
      if (copyResult instanceof Try.Failure) {
        result = new Either.Left<>(new SearchFilter.GroupFilter("error openInputStream for " + uri));
      } else {
        if (!(copyResult instanceof Try.Success)) {
          throw new NoWhenBranchMatchedException();
        }
        result = new Either.Right<>((String) ((Try.Success) copyResult).getValue());
      }
    } else {
      // A null stream from a missing activity or resolver gives the same message as a failed copy.
      result = new Either.Left<>(new SearchFilter.GroupFilter("error openInputStream for " + uri));
    }
    return result;
  }
}
