package es.mellania.widget.presentation.shipment.forms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.mellania.widget.R;
import es.mellania.widget.domain.Profile;
import es.mellania.widget.presentation.customviews.TitleForm;
import app.ui.binding.ViewFormPersonalDataBinding;
import app.shipment.form.watchers.NameTextWatcher;
import app.shipment.form.watchers.SecondSurnameTextWatcher;
import app.shipment.form.watchers.SurnameTextWatcher;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class FormPersonalData extends Fragment {
  public ViewFormPersonalDataBinding binding;

  public Map<FormPersonalData.DataFilter, Boolean> requiredFields = new LinkedHashMap<>();

  public MutableLiveData<FormPersonalData.PersonalData> _personalData;

  public final LiveData<Boolean> validated;

  public FormPersonalData() {
    MutableLiveData<FormPersonalData.PersonalData> _personalData = new MutableLiveData<>();
    this._personalData = _personalData;
    // Validity is recomputed only when _personalData changes, and isRequired is read at that
    // moment, so required flags set later apply from the next emitted value on. Until a value is
    // set, validated holds no value.
    LiveData<Boolean> transform = Transformations.map(_personalData, new Function<FormPersonalData.PersonalData, Boolean>() {
          @Override
          public Boolean apply(FormPersonalData.PersonalData it) {
            // A field is valid unless it is required and left empty.
            boolean validatedName = !isRequired(FormPersonalData.DataFilter.NAME) || it.name.length() > 0;
            boolean validatedSurname1 = !isRequired(FormPersonalData.DataFilter.SURNAME1) || it.surname1.length() > 0;
            boolean validatedSurname2 = !isRequired(FormPersonalData.DataFilter.SURNAME2) || it.surname2.length() > 0;
            // All three checks must pass. With no required fields this is always true.
            return validatedName && validatedSurname1 && validatedSurname2;
          }
        });
    Intrinsics.checkNotNullExpressionValue(transform, "Transformations.map(_per…& validatedSurname2\n    }");
    this.validated = transform;
  }

  /**
   * Returns null until a PersonalData value has been set, either by setUser or by the text
   * watchers.
   */
  public final Profile.Data getCurrentUser() {
    PersonalData personalData = this._personalData.getValue();
    if (personalData != null)
      return new Profile.Data(personalData.name, personalData.surname1, personalData.surname2, null); 
    return null;
  }

  /**
   * A field with no entry in requiredFields counts as optional.
   */
  public final boolean isRequired(DataFilter field) {
    Boolean bool = this.requiredFields.get(field);
    if (bool != null)
      return bool.booleanValue(); 
    return false;
  }

  /**
   * Needs binding, so it must run after onCreateView. Otherwise it throws instead of returning.
   */
  public final void setUser(Profile.Data user) {
    Intrinsics.checkNotNullParameter(user, "user");
    ViewFormPersonalDataBinding viewFormPersonalDataBinding1 = this.binding;
    if (viewFormPersonalDataBinding1 != null) {
      viewFormPersonalDataBinding1.etDataName.setText(user.getName());
      viewFormPersonalDataBinding1.etDataSurname1.setText(user.getSurname1());
      viewFormPersonalDataBinding1.etDataSurname2.setText(user.getSurname2());
      // All three fields are published in one value, so validated sees them together. This happens
      // after the text was set on the views.
      this._personalData.setValue(new PersonalData(user.getName(), user.getSurname1(), user.getSurname2()));
      return;
    } 
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = inflater.inflate(R.layout.view_form_personal_data, container, false);
    int id = R.id.et_data_name;
    TextInputEditText textInputEditText1 = (TextInputEditText)view.findViewById(R.id.et_data_name);
    if (textInputEditText1 != null) {
      id = R.id.et_data_surname1;
      TextInputEditText textInputEditText2 = (TextInputEditText)view.findViewById(R.id.et_data_surname1);
      if (textInputEditText2 != null) {
        id = R.id.et_data_surname2;
        TextInputEditText textInputEditText3 = (TextInputEditText)view.findViewById(R.id.et_data_surname2);
        if (textInputEditText3 != null) {
          id = R.id.gl_end_data;
          Guideline guideline1 = (Guideline)view.findViewById(R.id.gl_end_data);
          if (guideline1 != null) {
            id = R.id.gl_start_data;
            Guideline guideline2 = (Guideline)view.findViewById(R.id.gl_start_data);
            if (guideline2 != null) {
              // The root view is cast to ConstraintLayout and passed to the binding twice: once as
              // the root and once as a child slot.
              ConstraintLayout constraintLayout = (ConstraintLayout)view;
              id = R.id.til_data_name;
              TextInputLayout textInputLayout1 = (TextInputLayout)view.findViewById(R.id.til_data_name);
              if (textInputLayout1 != null) {
                id = R.id.til_data_surname1;
                TextInputLayout textInputLayout2 = (TextInputLayout)view.findViewById(R.id.til_data_surname1);
                if (textInputLayout2 != null) {
                  id = R.id.til_data_surname2;
                  TextInputLayout textInputLayout3 = (TextInputLayout)view.findViewById(R.id.til_data_surname2);
                  if (textInputLayout3 != null) {
                    id = R.id.tv_title_data;
                    TitleForm titleForm = (TitleForm)view.findViewById(R.id.tv_title_data);
                    if (titleForm != null) {
                      ViewFormPersonalDataBinding viewFormPersonalDataBinding = new ViewFormPersonalDataBinding(constraintLayout, textInputEditText1, textInputEditText2, textInputEditText3, guideline1, guideline2, constraintLayout, textInputLayout1, textInputLayout2, textInputLayout3, titleForm);
                      Intrinsics.checkNotNullExpressionValue(viewFormPersonalDataBinding, "ViewFormPersonalDataBind…flater, container, false)");
                      this.binding = viewFormPersonalDataBinding;
                      return viewFormPersonalDataBinding.getRoot();
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // id always holds the last lookup attempted, so the exception names the first view the layout
    // lacks.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Without arguments requiredFields stays empty, and every field is optional. A missing key
    // makes getBoolean return false.
    Bundle args = getArguments();
    if (args != null) {
      boolean name = args.getBoolean(FormPersonalData.DataFilter.NAME.getType());
      this.requiredFields.put(FormPersonalData.DataFilter.NAME, Boolean.valueOf(name));
      name = args.getBoolean(FormPersonalData.DataFilter.SURNAME1.getType());
      this.requiredFields.put(FormPersonalData.DataFilter.SURNAME1, Boolean.valueOf(name));
      name = args.getBoolean(FormPersonalData.DataFilter.SURNAME2.getType());
      this.requiredFields.put(FormPersonalData.DataFilter.SURNAME2, Boolean.valueOf(name));
    } 
    // Hints are built after the flags are read, because each one asks isRequired. For example, a
    // required name gets the name string followed by "*".
    ViewFormPersonalDataBinding viewFormPersonalDataBinding1 = this.binding;
    if (viewFormPersonalDataBinding1 != null) {
      TextInputLayout textInputLayout = viewFormPersonalDataBinding1.tilDataName;
      Intrinsics.checkNotNullExpressionValue(textInputLayout, "tilDataName");
      StringBuilder hintBuilder = new StringBuilder();
      StringBuilder stringBuilder = hintBuilder.append(getResources().getString(R.string.name));
      if (isRequired(FormPersonalData.DataFilter.NAME))
        stringBuilder.append("*"); 
      String text = stringBuilder.toString();
      Intrinsics.checkNotNullExpressionValue(text, "StringBuilder().apply(builderAction).toString()");
      textInputLayout.setHint(text);
      textInputLayout = viewFormPersonalDataBinding1.tilDataSurname1;
      Intrinsics.checkNotNullExpressionValue(textInputLayout, "tilDataSurname1");
      hintBuilder = new StringBuilder();
      stringBuilder = hintBuilder.append(getResources().getString(R.string.surname1));
      if (isRequired(FormPersonalData.DataFilter.SURNAME1))
        stringBuilder.append("*"); 
      text = stringBuilder.toString();
      Intrinsics.checkNotNullExpressionValue(text, "StringBuilder().apply(builderAction).toString()");
      textInputLayout.setHint(text);
      textInputLayout = viewFormPersonalDataBinding1.tilDataSurname2;
      Intrinsics.checkNotNullExpressionValue(textInputLayout, "tilDataSurname2");
      hintBuilder = new StringBuilder();
      stringBuilder = hintBuilder.append(getResources().getString(R.string.surname2));
      if (isRequired(FormPersonalData.DataFilter.SURNAME2))
        stringBuilder.append("*"); 
      text = stringBuilder.toString();
      Intrinsics.checkNotNullExpressionValue(text, "StringBuilder().apply(builderAction).toString()");
      textInputLayout.setHint(text);
      // Watchers are attached only after the hints are set up, and they are added on every view
      // creation.
      viewFormPersonalDataBinding1 = this.binding;
      if (viewFormPersonalDataBinding1 != null) {
        TextInputEditText textInputEditText = viewFormPersonalDataBinding1.etDataName;
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "etDataName");
        textInputEditText.addTextChangedListener(new NameTextWatcher(this));
        TextInputEditText textInputEditText1 = viewFormPersonalDataBinding1.etDataSurname1;
        Intrinsics.checkNotNullExpressionValue(textInputEditText1, "etDataSurname1");
        textInputEditText1.addTextChangedListener(new SurnameTextWatcher(this));
        TextInputEditText textInputEditText2 = viewFormPersonalDataBinding1.etDataSurname2;
        Intrinsics.checkNotNullExpressionValue(textInputEditText2, "etDataSurname2");
        textInputEditText2.addTextChangedListener(new SecondSurnameTextWatcher(this));
        return;
      } 
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    } 
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Each type string is the argument key that marks that field as required.
   */
  public enum DataFilter {
    NAME("NAME"),
    SURNAME1("SURNAME1"),
    SURNAME2("SURNAME2");
    private final String type;

    DataFilter(String type) {
      this.type = type;
    }

    public final String getType() {
      return this.type;
    }
  }

  /**
   * Every constructor path checks the three fields for null, so the validation lengths can be read
   * without a null test.
   */
  public static final class PersonalData {
    public String name;
    public String surname1;
    public String surname2;

    public PersonalData(String name, String surname1, String surname2) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(surname1, "surname1");
      Intrinsics.checkNotNullParameter(surname2, "surname2");
      this.name = name;
      this.surname1 = surname1;
      this.surname2 = surname2;
    }

    // Fields whose bit is set in mask are taken from personalData.
    public static PersonalData copy(PersonalData personalData, String name, String surname1, String surname2, int mask) {
      // Bit 1 is name, bit 2 is surname1, bit 4 is surname2. For example, mask 5 keeps name and
      // surname2 from personalData and takes surname1 from the argument.
      if ((mask & 1) != 0)
        name = personalData.name; 
      if ((mask & 2) != 0)
        surname1 = personalData.surname1; 
      if ((mask & 4) != 0)
        surname2 = personalData.surname2; 
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(surname1, "surname1");
      Intrinsics.checkNotNullParameter(surname2, "surname2");
      return new PersonalData(name, surname1, surname2);
    }

    // Fields whose bit is set in mask default to an empty string.
    public PersonalData(String name, String surname1, String surname2, int mask) {
      // Mask bits match copy: 1 name, 2 surname1, 4 surname2.
      this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : surname1, (mask & 4) != 0 ? "" : surname2);
    }

    /**
     * Mask 7 sets all three bits, so every field becomes "" and the null arguments never reach the
     * null checks.
     */
    public PersonalData() {
      this(null, null, null, 7);
    }

    @Override
    public boolean equals(Object other) {
      // Instances are equal when all three fields are equal, and the same instance is always equal
      // to itself.
      if (this != other) {
        if (other instanceof PersonalData) {
          PersonalData personalData = (PersonalData)other;
          if (Intrinsics.areEqual(this.name, personalData.name) && Intrinsics.areEqual(this.surname1, personalData.surname1) && Intrinsics.areEqual(this.surname2, personalData.surname2))
            return true; 
        } 
        return false;
      } 
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the three field hashes with multiplier 31, counting a null field as 0. This stays
      // consistent with equals.
      int result = (this.name != null ? this.name.hashCode() : 0) * 31;
      result = (result + (this.surname1 != null ? this.surname1.hashCode() : 0)) * 31;
      return result + (this.surname2 != null ? this.surname2.hashCode() : 0);
    }

    @Override
    public String toString() {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("PersonalData(name=");
      stringBuilder.append(this.name);
      stringBuilder.append(", surname1=");
      stringBuilder.append(this.surname1);
      stringBuilder.append(", surname2=");
      stringBuilder.append(this.surname2);
      stringBuilder.append(")");
      return stringBuilder.toString();
    }
  }
}
