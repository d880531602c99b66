package app.profile.adapter;

import android.net.Uri;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;

import app.masterdata.data.SessionStore;
import es.mellania.widget.presentation.StateViewModel;
import kotlin.collections.CollectionsKt;
import app.ui.helpers.UiHelpers;
import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.presentation.profile.Country;
import es.mellania.widget.presentation.profile.CountryData;
import es.mellania.widget.presentation.profile.CountryExpedition;
import es.mellania.widget.presentation.profile.CountryPrefix;
import es.mellania.widget.presentation.profile.Gender;
import es.mellania.widget.presentation.profile.Nationality;
import es.mellania.widget.presentation.profile.Province;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class CountryListViewModel extends StateViewModel<SelectorResult> {

    public static final class NationalityComparator<T> implements Comparator<T> {
        @Override public final int compare(T a, T b) {
            return ((Nationality) a).getTextItem().toString().compareTo(((Nationality) b).getTextItem().toString());
        }
    }

    public final List<Country> countriesList = new ArrayList();
    public final List<Nationality> nationalitiesList = new ArrayList();
    public final List<Province> provincesList = new ArrayList();
    public final List<Gender> gendersList = new ArrayList();

    public final void loadCountries(List<es.mellania.widget.domain.masterdata.Country> countriesMasterList, int type) {
        this.countriesList.clear();
        if (countriesMasterList != null) {
            Log.d("SAMPLE_APP", "Lista de paises recibida de maestros");

            // 0: prefix, 1: data, 2: expedition; any other type adds nothing
            switch (type) {
                case 1:
                    for (es.mellania.widget.domain.masterdata.Country data : countriesMasterList) {
                        List<Country> countriesList = this.countriesList;
                        Uri parse = Uri.parse(data.getFlag());
                        Intrinsics.checkNotNullExpressionValue(parse, "Uri.parse(it.flag)");
                        Country country = new CountryData(parse, data.getId(), data.getName(), data.getPrefix(), false);
                        countriesList.add(country);
                    }
                    break;
                case 2:
                    for (es.mellania.widget.domain.masterdata.Country data : countriesMasterList) {
                        List<Country> countriesList = this.countriesList;
                        Uri parse = Uri.parse(data.getFlag());
                        Intrinsics.checkNotNullExpressionValue(parse, "Uri.parse(it.flag)");
                        Country country = new CountryExpedition(parse, data.getId(), data.getName(), data.getPrefix(), false);
                        countriesList.add(country);
                    }
                    break;
                case 0:
                    for (es.mellania.widget.domain.masterdata.Country data : countriesMasterList) {
                        List<Country> countriesList = this.countriesList;
                        Uri parse = Uri.parse(data.getFlag());
                        Intrinsics.checkNotNullExpressionValue(parse, "Uri.parse(it.flag)");
                        Country country = new CountryPrefix(parse, data.getId(), data.getName(), data.getPrefix(), false);
                        countriesList.add(country);
                    }
                    break;
            }

            getState().postValue(new SelectorResult.ItemList(this.countriesList));

        } else {
            Log.d("SAMPLE_APP", "Lista de paises recibida de app");

            List<Country> countriesList = this.countriesList;
            Uri parse = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fal.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList.add(new CountryPrefix(parse, "AL", "Albania", "355", false));

            List<Country> countriesList2 = this.countriesList;
            Uri parse2 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fde.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse2, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList2.add(new CountryPrefix(parse2, "DE", "Alemania", "49", false));

            List<Country> countriesList3 = this.countriesList;
            Uri parse3 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fad.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse3, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList3.add(new CountryPrefix(parse3, "AD", "Andorra", "376", false));

            List<Country> countriesList4 = this.countriesList;
            Uri parse4 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fao.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse4, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList4.add(new CountryPrefix(parse4, "AO", "Angola", "244", false));

            List<Country> countriesList5 = this.countriesList;
            Uri parse5 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fam.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse5, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList5.add(new CountryPrefix(parse5, "AM", "Armenia", "374", false));

            List<Country> countriesList6 = this.countriesList;
            Uri parse6 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fat.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse6, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList6.add(new CountryPrefix(parse6, "AT", "Austria", "43", false));

            List<Country> countriesList7 = this.countriesList;
            Uri parse7 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Faz.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse7, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList7.add(new CountryPrefix(parse7, "AZ", "Azerbaiyán", "994", false));

            List<Country> countriesList8 = this.countriesList;
            Uri parse8 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fbe.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse8, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList8.add(new CountryPrefix(parse8, "BE", "Bélgica", "32", false));

            List<Country> countriesList9 = this.countriesList;
            Uri parse9 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fby.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse9, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList9.add(new CountryPrefix(parse9, "BY", "Bielorrusia", "375", false));

            List<Country> countriesList10 = this.countriesList;
            Uri parse10 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fba.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse10, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList10.add(new CountryPrefix(parse10, "BA", "Bosnia y Herzegovina", "387", false));

            List<Country> countriesList11 = this.countriesList;
            Uri parse11 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fbg.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse11, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList11.add(new CountryPrefix(parse11, "BG", "Bulgaria", "359", false));

            List<Country> countriesList12 = this.countriesList;
            Uri parse12 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fcy.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse12, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList12.add(new CountryPrefix(parse12, "CY", "Chipre", "357", false));

            List<Country> countriesList13 = this.countriesList;
            Uri parse13 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fhr.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse13, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList13.add(new CountryPrefix(parse13, "HR", "Croacia", "385", false));

            List<Country> countriesList14 = this.countriesList;
            Uri parse14 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fdk.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse14, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList14.add(new CountryPrefix(parse14, "DK", "Dinamarca", "45", false));

            List<Country> countriesList15 = this.countriesList;
            Uri parse15 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fsv.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse15, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList15.add(new CountryPrefix(parse15, "SV", "El Salvador", "503", false));

            List<Country> countriesList16 = this.countriesList;
            Uri parse16 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fsk.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse16, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList16.add(new CountryPrefix(parse16, "SK", "Eslovaquia", "421", false));

            List<Country> countriesList17 = this.countriesList;
            Uri parse17 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fsi.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse17, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList17.add(new CountryPrefix(parse17, "SI", "Eslovenia", "386", false));

            List<Country> countriesList18 = this.countriesList;
            Uri parse18 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fes.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse18, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList18.add(new CountryPrefix(parse18, "ES", "España", "34", false));

            List<Country> countriesList19 = this.countriesList;
            Uri parse19 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fee.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse19, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList19.add(new CountryPrefix(parse19, "EE", "Estonia", "372", false));

            List<Country> countriesList20 = this.countriesList;
            Uri parse20 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Ffi.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse20, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList20.add(new CountryPrefix(parse20, "FI", "Finlandia", "358", false));

            List<Country> countriesList21 = this.countriesList;
            Uri parse21 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Ffr.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse21, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList21.add(new CountryPrefix(parse21, "FR", "Francia", "33", false));

            List<Country> countriesList22 = this.countriesList;
            Uri parse22 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fge.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse22, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList22.add(new CountryPrefix(parse22, "GE", "Georgia", "995", false));

            List<Country> countriesList23 = this.countriesList;
            Uri parse23 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fgi.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse23, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList23.add(new CountryPrefix(parse23, "GI", "Gibraltar", "350", false));

            List<Country> countriesList24 = this.countriesList;
            Uri parse24 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fgr.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse24, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList24.add(new CountryPrefix(parse24, "GR", "Grecia", "30", false));

            List<Country> countriesList25 = this.countriesList;
            Uri parse25 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fhu.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse25, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList25.add(new CountryPrefix(parse25, "HU", "Hungría", "36", false));

            List<Country> countriesList26 = this.countriesList;
            Uri parse26 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fie.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse26, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList26.add(new CountryPrefix(parse26, "IE", "Irlanda", "353", false));

            List<Country> countriesList27 = this.countriesList;
            Uri parse27 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fis.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse27, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList27.add(new CountryPrefix(parse27, "IS", "Islandia", "354", false));

            List<Country> countriesList28 = this.countriesList;
            Uri parse28 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Ffo.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse28, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList28.add(new CountryPrefix(parse28, "FO", "Islas Feroe", "298", false));

            List<Country> countriesList29 = this.countriesList;
            Uri parse29 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fil.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse29, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList29.add(new CountryPrefix(parse29, "IL", "Israel", "972", false));

            List<Country> countriesList30 = this.countriesList;
            Uri parse30 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fit.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse30, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList30.add(new CountryPrefix(parse30, "IT", "Italia", "39", false));

            List<Country> countriesList31 = this.countriesList;
            Uri parse31 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Flv.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse31, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList31.add(new CountryPrefix(parse31, "LV", "Letonia", "371", false));

            List<Country> countriesList32 = this.countriesList;
            Uri parse32 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fli.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse32, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList32.add(new CountryPrefix(parse32, "LI", "Liechtenstein", "423", false));

            List<Country> countriesList33 = this.countriesList;
            Uri parse33 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Flt.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse33, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList33.add(new CountryPrefix(parse33, "LT", "Lituania", "370", false));

            List<Country> countriesList34 = this.countriesList;
            Uri parse34 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Flu.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse34, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList34.add(new CountryPrefix(parse34, "LU", "Luxemburgo", "352", false));

            List<Country> countriesList35 = this.countriesList;
            Uri parse35 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fmk.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse35, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList35.add(new CountryPrefix(parse35, "MK", "Macedonia", "389", false));

            List<Country> countriesList36 = this.countriesList;
            Uri parse36 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fmt.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse36, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList36.add(new CountryPrefix(parse36, "MT", "Malta", "356", false));

            List<Country> countriesList37 = this.countriesList;
            Uri parse37 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fmd.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse37, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList37.add(new CountryPrefix(parse37, "MD", "Moldavia", "373", false));

            List<Country> countriesList38 = this.countriesList;
            Uri parse38 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fmc.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse38, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList38.add(new CountryPrefix(parse38, "MC", "Mónaco", "377", false));

            List<Country> countriesList39 = this.countriesList;
            Uri parse39 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fme.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse39, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList39.add(new CountryPrefix(parse39, "ME", "Montenegro", "382", false));

            List<Country> countriesList40 = this.countriesList;
            Uri parse40 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fno.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse40, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList40.add(new CountryPrefix(parse40, "NO", "Noruega", "47", false));

            List<Country> countriesList41 = this.countriesList;
            Uri parse41 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fnl.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse41, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList41.add(new CountryPrefix(parse41, "NL", "Países Bajos", "31", false));

            List<Country> countriesList42 = this.countriesList;
            Uri parse42 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fpl.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse42, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList42.add(new CountryPrefix(parse42, "PL", "Polonia", "48", false));

            List<Country> countriesList43 = this.countriesList;
            Uri parse43 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fpt.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse43, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList43.add(new CountryPrefix(parse43, "PT", "Portugal", "351", false));

            List<Country> countriesList44 = this.countriesList;
            Uri parse44 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fgb.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse44, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList44.add(new CountryPrefix(parse44, "GB", "Reino Unido", "44", false));

            List<Country> countriesList45 = this.countriesList;
            Uri parse45 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fcz.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse45, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList45.add(new CountryPrefix(parse45, "CZ", "República Checa", "420", false));

            List<Country> countriesList46 = this.countriesList;
            Uri parse46 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fro.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse46, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList46.add(new CountryPrefix(parse46, "RO", "Rumania", "40", false));

            List<Country> countriesList47 = this.countriesList;
            Uri parse47 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fru.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse47, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList47.add(new CountryPrefix(parse47, "RU", "Rusia", "7", false));

            List<Country> countriesList48 = this.countriesList;
            Uri parse48 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fsm.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse48, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList48.add(new CountryPrefix(parse48, "SM", "San Marino", "378", false));

            List<Country> countriesList49 = this.countriesList;
            Uri parse49 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Frs.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse49, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList49.add(new CountryPrefix(parse49, "RS", "Serbia", "381", false));

            List<Country> countriesList50 = this.countriesList;
            Uri parse50 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fse.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse50, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList50.add(new CountryPrefix(parse50, "SE", "Suecia", "46", false));

            List<Country> countriesList51 = this.countriesList;
            Uri parse51 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fch.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse51, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList51.add(new CountryPrefix(parse51, "CH", "Suiza", "41", false));

            List<Country> countriesList52 = this.countriesList;
            Uri parse52 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Ftr.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse52, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList52.add(new CountryPrefix(parse52, "TR", "Turquía", "90", false));

            List<Country> countriesList53 = this.countriesList;
            Uri parse53 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fua.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse53, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList53.add(new CountryPrefix(parse53, "UA", "Ucrania", "380", false));

            List<Country> countriesList54 = this.countriesList;
            Uri parse54 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/flags%2Fva.png?alt=media&token=DOWNLOAD_TOKEN");
            Intrinsics.checkNotNullExpressionValue(parse54, "Uri.parse(\"https://fireb…&token=DOWNLOAD_TOKEN\")");
            countriesList54.add(new CountryPrefix(parse54, "VA", "Vaticano, Ciudad del", "379", false));

            getState().postValue(new SelectorResult.ItemList(this.countriesList));
        }
    }

    public final void loadNationalities() {
        this.nationalitiesList.clear();
        String str2 = "Indio";
        String str3 = "Chaguense";
        String str4 = "Palauano";
        String str5 = "Paraguayo";
        String str6 = "Catarí";
        String str7 = "Reunionés";
        String str8 = "Rumano";
        String str9 = "Serbio";
        String str10 = "Ruso";
        String str11 = "Ruandés";
        String str12 = "Saudí";
        String str13 = "Salomonense";
        String str14 = "Seychellense";
        String str15 = "Sudanés";
        String str16 = "Sueco";
        String str17 = "Singapurense";
        String str18 = "Santaheleno";
        String str19 = "Esloveno";
        String str20 = "Svalbarense/Janmayense";
        String str21 = "Eslovaco";
        String str22 = "Sierraleonés";
        String str23 = "Sanmarinense";
        String str24 = "Senegalés";
        String str25 = "Somalí";
        String str26 = "Surinamés";
        String str27 = "Sursudanés";
        String str28 = "Santotomense";
        String str29 = "Salvadoreño";
        String str30 = "Sanmartinense";
        String str31 = "Sirio";
        String str32 = "Suazi";
        String str33 = "Turcocaiqueño";
        String str34 = "Chadiano";
        String str35 = "Togolés";
        String str36 = "Tailandés";
        String str37 = "Tayiko";
        String str38 = "Tokelauense";
        String str39 = "Timorense";
        String str40 = "Turcomano";
        String str41 = "Tunecino";
        String str42 = "Tongano";
        String str43 = "Turco";
        String str44 = "Trinitense";
        String str45 = "Tuvaluano";
        String str46 = "Taiwanés";
        String str47 = "Tanzano";
        String str48 = "Ucraniano";
        String str49 = "Ugandés";
        String str50 = "Estadounidense";
        String str51 = "Uruguayo";
        String str52 = "Uzbeko";
        String str53 = "Vaticano";
        String str54 = "Sanvicentino";
        String str55 = "Venezolano";
        String str56 = "Virgenense británico";
        String str57 = "Virgenense";
        String str58 = "Vietnamita";
        String str59 = "Vanuatense";
        String str60 = "Walisiano";
        String str61 = "Samoano";
        String str62 = "Yemení";
        String str63 = "Mayotense";
        String str64 = "Sudafricano";
        String str65 = "Zambiano";
        UiHelpers.addNationality("Andorrano", "AD", false, nationalitiesList);
        UiHelpers.addNationality("Emiratí", "AE", false, nationalitiesList);
        UiHelpers.addNationality("Afgano", "AF", false, nationalitiesList);
        UiHelpers.addNationality("Antiguano", "AG", false, nationalitiesList);
        UiHelpers.addNationality("Anguilense", "AI", false, nationalitiesList);
        UiHelpers.addNationality("Albanés", "AL", false, nationalitiesList);
        UiHelpers.addNationality("Armenio", "AM", false, nationalitiesList);
        UiHelpers.addNationality("Angoleño", "AO", false, nationalitiesList);
        UiHelpers.addNationality("Antártico", "AQ", false, nationalitiesList);
        UiHelpers.addNationality("Argentino", "AR", false, nationalitiesList);
        UiHelpers.addNationality("Samoamericano", "AS", false, nationalitiesList);
        UiHelpers.addNationality("Austriaco", "AT", false, nationalitiesList);
        UiHelpers.addNationality("Australiano", "AU", false, nationalitiesList);
        UiHelpers.addNationality("Arubeño", "AW", false, nationalitiesList);
        UiHelpers.addNationality("Ålandés", "AX", false, nationalitiesList);
        UiHelpers.addNationality("Azerbaiyano", "AZ", false, nationalitiesList);
        UiHelpers.addNationality("Bosnioherzegovino", "BA", false, nationalitiesList);
        UiHelpers.addNationality("Barbadense", "BB", false, nationalitiesList);
        UiHelpers.addNationality("Bangladesí", "BD", false, nationalitiesList);
        UiHelpers.addNationality("Belga", "BE", false, nationalitiesList);
        UiHelpers.addNationality("Burkinés", "BF", false, nationalitiesList);
        UiHelpers.addNationality("Búlgaro", "BG", false, nationalitiesList);
        UiHelpers.addNationality("Bareiní", "BH", false, nationalitiesList);
        UiHelpers.addNationality("Burundés", "BI", false, nationalitiesList);
        UiHelpers.addNationality("Beninés", "BJ", false, nationalitiesList);
        UiHelpers.addNationality("Barteleño", "BL", false, nationalitiesList);
        UiHelpers.addNationality("Bermudeño", "BM", false, nationalitiesList);
        UiHelpers.addNationality("Bruneano", "BN", false, nationalitiesList);
        UiHelpers.addNationality("Boliviano", "BO", false, nationalitiesList);
        UiHelpers.addNationality("Bonairense/Eustaqueño/Sabano", "BQ", false, nationalitiesList);
        UiHelpers.addNationality("Brasileño", "BR", false, nationalitiesList);
        UiHelpers.addNationality("Bahameño", "BS", false, nationalitiesList);
        UiHelpers.addNationality("Butanés", "BT", false, nationalitiesList);
        UiHelpers.addNationality("Botsuano", "BW", false, nationalitiesList);
        UiHelpers.addNationality("Bielorruso", "BY", false, nationalitiesList);
        UiHelpers.addNationality("Beliceño", "BZ", false, nationalitiesList);
        UiHelpers.addNationality("Canadiense", "CA", false, nationalitiesList);
        UiHelpers.addNationality("Cocano", "CC", false, nationalitiesList);
        UiHelpers.addNationality("Congoleño", "CD", false, nationalitiesList);
        UiHelpers.addNationality("Centroafricano", "CF", false, nationalitiesList);
        UiHelpers.addNationality("Congolés", "CG", false, nationalitiesList);
        UiHelpers.addNationality("Suizo", "CH", false, nationalitiesList);
        UiHelpers.addNationality("Costamarfileño", "CI", false, nationalitiesList);
        UiHelpers.addNationality("Cookiano", "CK", false, nationalitiesList);
        UiHelpers.addNationality("Chileno", "CL", false, nationalitiesList);
        UiHelpers.addNationality("Camerunés", "CM", false, nationalitiesList);
        UiHelpers.addNationality("Chino", "CN", false, nationalitiesList);
        UiHelpers.addNationality("Colombiano", "CO", false, nationalitiesList);
        UiHelpers.addNationality("Costarricense", "CR", false, nationalitiesList);
        UiHelpers.addNationality("Cubano", "CU", false, nationalitiesList);
        UiHelpers.addNationality("Caboverdiano", "CV", false, nationalitiesList);
        UiHelpers.addNationality("Curazoleño", "CW", false, nationalitiesList);
        UiHelpers.addNationality("De la Isla de Navidad", "CX", false, nationalitiesList);
        UiHelpers.addNationality("Chipriota", "CY", false, nationalitiesList);
        UiHelpers.addNationality("Checo", "CZ", false, nationalitiesList);
        UiHelpers.addNationality("Alemán", "DE", false, nationalitiesList);
        UiHelpers.addNationality("Yibutiano", "DJ", false, nationalitiesList);
        UiHelpers.addNationality("Danés", "DK", false, nationalitiesList);
        UiHelpers.addNationality("Dominiqués", "DM", false, nationalitiesList);
        UiHelpers.addNationality("Dominicano", "DO", false, nationalitiesList);
        UiHelpers.addNationality("Argelino", "DZ", false, nationalitiesList);
        UiHelpers.addNationality("Ecuatoriano", "EC", false, nationalitiesList);
        UiHelpers.addNationality("Estonio", "EE", false, nationalitiesList);
        UiHelpers.addNationality("Egipcio", "EG", false, nationalitiesList);
        UiHelpers.addNationality("Saharaui", "EH", false, nationalitiesList);
        UiHelpers.addNationality("Eritreo", "ER", false, nationalitiesList);
        UiHelpers.addNationality("Español", "ES", false, nationalitiesList);
        UiHelpers.addNationality("Etíope", "ET", false, nationalitiesList);
        UiHelpers.addNationality("Finlandés", "FI", false, nationalitiesList);
        UiHelpers.addNationality("Fiyiano", "FJ", false, nationalitiesList);
        UiHelpers.addNationality("Malvinense", "FK", false, nationalitiesList);
        UiHelpers.addNationality("Micronesio", "FM", false, nationalitiesList);
        UiHelpers.addNationality("Feroés", "FO", false, nationalitiesList);
        UiHelpers.addNationality("Francés", "FR", false, nationalitiesList);
        UiHelpers.addNationality("Gabonés", "GA", false, nationalitiesList);
        UiHelpers.addNationality("Británico", "GB", false, nationalitiesList);
        UiHelpers.addNationality("Granadino", "GD", false, nationalitiesList);
        UiHelpers.addNationality("Georgiano", "GE", false, nationalitiesList);
        UiHelpers.addNationality("Guayanés", "GF", false, nationalitiesList);
        UiHelpers.addNationality("de Guernsey", "GG", false, nationalitiesList);
        UiHelpers.addNationality("Ghanés", "GH", false, nationalitiesList);
        UiHelpers.addNationality("Gibraltareño", "GI", false, nationalitiesList);
        UiHelpers.addNationality("Groenlandés", "GL", false, nationalitiesList);
        UiHelpers.addNationality("Gambiano", "GM", false, nationalitiesList);
        UiHelpers.addNationality("Guineano", "GN", false, nationalitiesList);
        UiHelpers.addNationality("Guadalupeño", "GP", false, nationalitiesList);
        UiHelpers.addNationality("Ecuatoguineano", "GQ", false, nationalitiesList);
        UiHelpers.addNationality("Griego", "GR", false, nationalitiesList);
        UiHelpers.addNationality("Georgiano", "GS", false, nationalitiesList);
        UiHelpers.addNationality("Guatemalteco", "GT", false, nationalitiesList);
        UiHelpers.addNationality("Guameño", "GU", false, nationalitiesList);
        UiHelpers.addNationality("Bisauguineano", "GW", false, nationalitiesList);
        UiHelpers.addNationality("Guyanés", "GY", false, nationalitiesList);
        UiHelpers.addNationality("Hongkonés", "HK", false, nationalitiesList);
        UiHelpers.addNationality("Hondureño", "HN", false, nationalitiesList);
        UiHelpers.addNationality("Croata", "HR", false, nationalitiesList);
        UiHelpers.addNationality("Haitiano", "HT", false, nationalitiesList);
        UiHelpers.addNationality("Húngaro", "HU", false, nationalitiesList);
        UiHelpers.addNationality("Indonesio", "ID", false, nationalitiesList);
        UiHelpers.addNationality("Irlandés", "IE", false, nationalitiesList);
        UiHelpers.addNationality("Israelí", "IL", false, nationalitiesList);
        UiHelpers.addNationality("Manés", "IM", false, nationalitiesList);
        UiHelpers.addNationality(str2, "IN", false, nationalitiesList);
        UiHelpers.addNationality(str3, "IO", false, nationalitiesList);
        UiHelpers.addNationality("Iraquí", "IQ", false, nationalitiesList);
        UiHelpers.addNationality("Iraní", "IR", false, nationalitiesList);
        UiHelpers.addNationality("Islandés", "IS", false, nationalitiesList);
        UiHelpers.addNationality("Italiano", "IT", false, nationalitiesList);
        UiHelpers.addNationality("de Jersey", "JE", false, nationalitiesList);
        UiHelpers.addNationality("Jamaicano", "JM", false, nationalitiesList);
        UiHelpers.addNationality("Jordano", "JO", false, nationalitiesList);
        UiHelpers.addNationality("Japonés", "JP", false, nationalitiesList);
        UiHelpers.addNationality("Keniata", "KE", false, nationalitiesList);
        UiHelpers.addNationality("Kirguís", "KG", false, nationalitiesList);
        UiHelpers.addNationality("Camboyano", "KH", false, nationalitiesList);
        UiHelpers.addNationality("Kiribatiano", "KI", false, nationalitiesList);
        UiHelpers.addNationality("Comorense", "KM", false, nationalitiesList);
        UiHelpers.addNationality("Sancristobaleño", "KN", false, nationalitiesList);
        UiHelpers.addNationality("Norcoreano", "KP", false, nationalitiesList);
        UiHelpers.addNationality("Surcoreano", "KR", false, nationalitiesList);
        UiHelpers.addNationality("Kuwaití", "KW", false, nationalitiesList);
        UiHelpers.addNationality("Caimanés", "KY", false, nationalitiesList);
        UiHelpers.addNationality("Kazajo", "KZ", false, nationalitiesList);
        UiHelpers.addNationality("Laosiano", "LA", false, nationalitiesList);
        UiHelpers.addNationality("Libanés", "LB", false, nationalitiesList);
        UiHelpers.addNationality("Santalucense", "LC", false, nationalitiesList);
        UiHelpers.addNationality("Liechtensteiniano", "LI", false, nationalitiesList);
        UiHelpers.addNationality("Esrilanqués", "LK", false, nationalitiesList);
        UiHelpers.addNationality("Liberiano", "LR", false, nationalitiesList);
        UiHelpers.addNationality("Lesotense", "LS", false, nationalitiesList);
        UiHelpers.addNationality("Lituano", "LT", false, nationalitiesList);
        UiHelpers.addNationality("Luxemburgués", "LU", false, nationalitiesList);
        UiHelpers.addNationality("Letón", "LV", false, nationalitiesList);
        UiHelpers.addNationality("Libio", "LY", false, nationalitiesList);
        UiHelpers.addNationality("Marroquí", "MA", false, nationalitiesList);
        UiHelpers.addNationality("Monegasco", "MC", false, nationalitiesList);
        UiHelpers.addNationality("Moldavo", "MD", false, nationalitiesList);
        UiHelpers.addNationality("Montenegrino", "ME", false, nationalitiesList);
        UiHelpers.addNationality("Sanmartinense", "MF", false, nationalitiesList);
        UiHelpers.addNationality("Malgache", "MG", false, nationalitiesList);
        UiHelpers.addNationality("Marshalés", "MH", false, nationalitiesList);
        UiHelpers.addNationality("Macedonio", "MK", false, nationalitiesList);
        UiHelpers.addNationality("Malí", "ML", false, nationalitiesList);
        UiHelpers.addNationality("Myanma", "MM", false, nationalitiesList);
        UiHelpers.addNationality("Mongol", "MN", false, nationalitiesList);
        UiHelpers.addNationality("Macaense", "MO", false, nationalitiesList);
        UiHelpers.addNationality("Normariano", "MP", false, nationalitiesList);
        UiHelpers.addNationality("Martiniqués", "MQ", false, nationalitiesList);
        UiHelpers.addNationality("Mauritano", "MR", false, nationalitiesList);
        UiHelpers.addNationality("Montserratense", "MS", false, nationalitiesList);
        UiHelpers.addNationality("Maltés", "MT", false, nationalitiesList);
        UiHelpers.addNationality("Mauriciano", "MU", false, nationalitiesList);
        UiHelpers.addNationality("Maldivo", "MV", false, nationalitiesList);
        UiHelpers.addNationality("Malauí", "MW", false, nationalitiesList);
        UiHelpers.addNationality("Mexicano", "MX", false, nationalitiesList);
        UiHelpers.addNationality("Malasio", "MY", false, nationalitiesList);
        UiHelpers.addNationality("Mozambiqueño", "MZ", false, nationalitiesList);
        UiHelpers.addNationality("Namibio", "NA", false, nationalitiesList);
        UiHelpers.addNationality("Neocaledonio", "NC", false, nationalitiesList);
        UiHelpers.addNationality("Nigerino", "NE", false, nationalitiesList);
        UiHelpers.addNationality("Norfolkense", "NF", false, nationalitiesList);
        UiHelpers.addNationality("Nigeriano", "NG", false, nationalitiesList);
        UiHelpers.addNationality("Nicaragüense", "NI", false, nationalitiesList);
        UiHelpers.addNationality("Neerlandés", "NL", false, nationalitiesList);
        UiHelpers.addNationality("Noruego", "NO", false, nationalitiesList);
        UiHelpers.addNationality("Nepalés", "NP", false, nationalitiesList);
        UiHelpers.addNationality("Nauruano", "NR", false, nationalitiesList);
        UiHelpers.addNationality("Niueño", "NU", false, nationalitiesList);
        UiHelpers.addNationality("Neozelandés", "NZ", false, nationalitiesList);
        UiHelpers.addNationality("Omaní", "OM", false, nationalitiesList);
        UiHelpers.addNationality("Panameño", "PA", false, nationalitiesList);
        UiHelpers.addNationality("Peruano", "PE", false, nationalitiesList);
        UiHelpers.addNationality("Polinesio", "PF", false, nationalitiesList);
        UiHelpers.addNationality("Papú", "PG", false, nationalitiesList);
        UiHelpers.addNationality("Filipino", "PH", false, nationalitiesList);
        UiHelpers.addNationality("Pakistaní", "PK", false, nationalitiesList);
        UiHelpers.addNationality("Polaco", "PL", false, nationalitiesList);
        UiHelpers.addNationality("Sanpedrino", "PM", false, nationalitiesList);
        UiHelpers.addNationality("Pitcairnés", "PN", false, nationalitiesList);
        UiHelpers.addNationality("Puertorriqueño", "PR", false, nationalitiesList);
        UiHelpers.addNationality("Palestino", "PS", false, nationalitiesList);
        UiHelpers.addNationality("Portugués", "PT", false, nationalitiesList);
        UiHelpers.addNationality(str4, "PW", false, nationalitiesList);
        UiHelpers.addNationality(str5, "PY", false, nationalitiesList);
        UiHelpers.addNationality(str6, "QA", false, nationalitiesList);
        UiHelpers.addNationality(str7, "RE", false, nationalitiesList);
        UiHelpers.addNationality(str8, "RO", false, nationalitiesList);
        UiHelpers.addNationality(str9, "RS", false, nationalitiesList);
        UiHelpers.addNationality(str10, "RU", false, nationalitiesList);
        UiHelpers.addNationality(str11, "RW", false, nationalitiesList);
        UiHelpers.addNationality(str12, "SA", false, nationalitiesList);
        UiHelpers.addNationality(str13, "SB", false, nationalitiesList);
        UiHelpers.addNationality(str14, "SC", false, nationalitiesList);
        UiHelpers.addNationality(str15, "SD", false, nationalitiesList);
        UiHelpers.addNationality(str16, "SE", false, nationalitiesList);
        UiHelpers.addNationality(str17, "SG", false, nationalitiesList);
        UiHelpers.addNationality(str18, "SH", false, nationalitiesList);
        UiHelpers.addNationality(str19, "SI", false, nationalitiesList);
        UiHelpers.addNationality(str20, "SJ", false, nationalitiesList);
        UiHelpers.addNationality(str21, "SK", false, nationalitiesList);
        UiHelpers.addNationality(str22, "SL", false, nationalitiesList);
        UiHelpers.addNationality(str23, "SM", false, nationalitiesList);
        UiHelpers.addNationality(str24, "SN", false, nationalitiesList);
        UiHelpers.addNationality(str25, "SO", false, nationalitiesList);
        UiHelpers.addNationality(str26, "SR", false, nationalitiesList);
        UiHelpers.addNationality(str27, "SS", false, nationalitiesList);
        UiHelpers.addNationality(str28, "ST", false, nationalitiesList);
        UiHelpers.addNationality(str29, "SV", false, nationalitiesList);
        UiHelpers.addNationality(str30, "SX", false, nationalitiesList);
        UiHelpers.addNationality(str31, "SY", false, nationalitiesList);
        UiHelpers.addNationality(str32, "SZ", false, nationalitiesList);
        UiHelpers.addNationality(str33, "TC", false, nationalitiesList);
        UiHelpers.addNationality(str34, "TD", false, nationalitiesList);
        UiHelpers.addNationality(str35, "TG", false, nationalitiesList);
        UiHelpers.addNationality(str36, "TH", false, nationalitiesList);
        UiHelpers.addNationality(str37, "TJ", false, nationalitiesList);
        UiHelpers.addNationality(str38, "TK", false, nationalitiesList);
        UiHelpers.addNationality(str39, "TL", false, nationalitiesList);
        UiHelpers.addNationality(str40, "TM", false, nationalitiesList);
        UiHelpers.addNationality(str41, "TN", false, nationalitiesList);
        UiHelpers.addNationality(str42, "TO", false, nationalitiesList);
        UiHelpers.addNationality(str43, "TR", false, nationalitiesList);
        UiHelpers.addNationality(str44, "TT", false, nationalitiesList);
        UiHelpers.addNationality(str45, "TV", false, nationalitiesList);
        UiHelpers.addNationality(str46, "TW", false, nationalitiesList);
        UiHelpers.addNationality(str47, "TZ", false, nationalitiesList);
        UiHelpers.addNationality(str48, "UA", false, nationalitiesList);
        UiHelpers.addNationality(str49, "UG", false, nationalitiesList);
        UiHelpers.addNationality(str50, "US", false, nationalitiesList);
        UiHelpers.addNationality(str51, "UY", false, nationalitiesList);
        UiHelpers.addNationality(str52, "UZ", false, nationalitiesList);
        UiHelpers.addNationality(str53, "VA", false, nationalitiesList);
        UiHelpers.addNationality(str54, "VC", false, nationalitiesList);
        UiHelpers.addNationality(str55, "VE", false, nationalitiesList);
        UiHelpers.addNationality(str56, "VG", false, nationalitiesList);
        UiHelpers.addNationality(str57, "VI", false, nationalitiesList);
        UiHelpers.addNationality(str58, "VN", false, nationalitiesList);
        UiHelpers.addNationality(str59, "VU", false, nationalitiesList);
        UiHelpers.addNationality(str60, "WF", false, nationalitiesList);
        UiHelpers.addNationality(str61, "WS", false, nationalitiesList);
        UiHelpers.addNationality(str62, "YE", false, nationalitiesList);
        UiHelpers.addNationality(str63, "YT", false, nationalitiesList);
        UiHelpers.addNationality(str64, "ZA", false, nationalitiesList);
        UiHelpers.addNationality(str65, "ZM", false, nationalitiesList);
        String str66 = "Zimbabuense";
        String str67 = "ZW";
        nationalitiesList.add(new Nationality(str66, str67, false));

        getState().postValue(new SelectorResult.ItemList(CollectionsKt.sortedWith(this.nationalitiesList, new NationalityComparator<>())));
    }

    public final CharSequence highlightSuggestion(String searchText, CharSequence suggestion, int boldTextColor) {
        SpannableString spannableString = new SpannableString(suggestion);
        spannableString.setSpan(new StyleSpan(1), 0, searchText.length(), 33);
        if (searchText.length() != suggestion.length()) {
            spannableString.setSpan(new StyleSpan(0), searchText.length() + 1, suggestion.length(), 33);
        }
        spannableString.setSpan(new ForegroundColorSpan(boldTextColor), 0, searchText.length(), 33);
        return spannableString;
    }

    // Marks the first country with the same prefix and id as selected.
    public final void selectCountry(Country country) {
        Object obj;
        Intrinsics.checkNotNullParameter(country, "country");
        Iterator iterator = countriesList.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            Country country2 = (Country) obj;
            if (Intrinsics.areEqual(country2.getPrefix(), country.getPrefix()) && Intrinsics.areEqual(country2.getId(), country.getId())) {
                break;
            }
        }
        obj = (Country) obj;
        if (obj != null) {
            ((Country) obj).setSelectedItem(true);
        }
    }

    public void attachSession(SessionStore sessionManager) {

    }
}
