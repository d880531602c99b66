package app.profile.adapter;

import android.net.Uri;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;

import app.masterdata.data.SessionStore;
import es.mellania.widget.presentation.StateViewModel;
import kotlin.collections.CollectionsKt;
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
        nationalitiesList.add(new Nationality("Andorrano", "AD", false));
        nationalitiesList.add(new Nationality("Emiratí", "AE", false));
        nationalitiesList.add(new Nationality("Afgano", "AF", false));
        nationalitiesList.add(new Nationality("Antiguano", "AG", false));
        nationalitiesList.add(new Nationality("Anguilense", "AI", false));
        nationalitiesList.add(new Nationality("Albanés", "AL", false));
        nationalitiesList.add(new Nationality("Armenio", "AM", false));
        nationalitiesList.add(new Nationality("Angoleño", "AO", false));
        nationalitiesList.add(new Nationality("Antártico", "AQ", false));
        nationalitiesList.add(new Nationality("Argentino", "AR", false));
        nationalitiesList.add(new Nationality("Samoamericano", "AS", false));
        nationalitiesList.add(new Nationality("Austriaco", "AT", false));
        nationalitiesList.add(new Nationality("Australiano", "AU", false));
        nationalitiesList.add(new Nationality("Arubeño", "AW", false));
        nationalitiesList.add(new Nationality("Ålandés", "AX", false));
        nationalitiesList.add(new Nationality("Azerbaiyano", "AZ", false));
        nationalitiesList.add(new Nationality("Bosnioherzegovino", "BA", false));
        nationalitiesList.add(new Nationality("Barbadense", "BB", false));
        nationalitiesList.add(new Nationality("Bangladesí", "BD", false));
        nationalitiesList.add(new Nationality("Belga", "BE", false));
        nationalitiesList.add(new Nationality("Burkinés", "BF", false));
        nationalitiesList.add(new Nationality("Búlgaro", "BG", false));
        nationalitiesList.add(new Nationality("Bareiní", "BH", false));
        nationalitiesList.add(new Nationality("Burundés", "BI", false));
        nationalitiesList.add(new Nationality("Beninés", "BJ", false));
        nationalitiesList.add(new Nationality("Barteleño", "BL", false));
        nationalitiesList.add(new Nationality("Bermudeño", "BM", false));
        nationalitiesList.add(new Nationality("Bruneano", "BN", false));
        nationalitiesList.add(new Nationality("Boliviano", "BO", false));
        nationalitiesList.add(new Nationality("Bonairense/Eustaqueño/Sabano", "BQ", false));
        nationalitiesList.add(new Nationality("Brasileño", "BR", false));
        nationalitiesList.add(new Nationality("Bahameño", "BS", false));
        nationalitiesList.add(new Nationality("Butanés", "BT", false));
        nationalitiesList.add(new Nationality("Botsuano", "BW", false));
        nationalitiesList.add(new Nationality("Bielorruso", "BY", false));
        nationalitiesList.add(new Nationality("Beliceño", "BZ", false));
        nationalitiesList.add(new Nationality("Canadiense", "CA", false));
        nationalitiesList.add(new Nationality("Cocano", "CC", false));
        nationalitiesList.add(new Nationality("Congoleño", "CD", false));
        nationalitiesList.add(new Nationality("Centroafricano", "CF", false));
        nationalitiesList.add(new Nationality("Congolés", "CG", false));
        nationalitiesList.add(new Nationality("Suizo", "CH", false));
        nationalitiesList.add(new Nationality("Costamarfileño", "CI", false));
        nationalitiesList.add(new Nationality("Cookiano", "CK", false));
        nationalitiesList.add(new Nationality("Chileno", "CL", false));
        nationalitiesList.add(new Nationality("Camerunés", "CM", false));
        nationalitiesList.add(new Nationality("Chino", "CN", false));
        nationalitiesList.add(new Nationality("Colombiano", "CO", false));
        nationalitiesList.add(new Nationality("Costarricense", "CR", false));
        nationalitiesList.add(new Nationality("Cubano", "CU", false));
        nationalitiesList.add(new Nationality("Caboverdiano", "CV", false));
        nationalitiesList.add(new Nationality("Curazoleño", "CW", false));
        nationalitiesList.add(new Nationality("De la Isla de Navidad", "CX", false));
        nationalitiesList.add(new Nationality("Chipriota", "CY", false));
        nationalitiesList.add(new Nationality("Checo", "CZ", false));
        nationalitiesList.add(new Nationality("Alemán", "DE", false));
        nationalitiesList.add(new Nationality("Yibutiano", "DJ", false));
        nationalitiesList.add(new Nationality("Danés", "DK", false));
        nationalitiesList.add(new Nationality("Dominiqués", "DM", false));
        nationalitiesList.add(new Nationality("Dominicano", "DO", false));
        nationalitiesList.add(new Nationality("Argelino", "DZ", false));
        nationalitiesList.add(new Nationality("Ecuatoriano", "EC", false));
        nationalitiesList.add(new Nationality("Estonio", "EE", false));
        nationalitiesList.add(new Nationality("Egipcio", "EG", false));
        nationalitiesList.add(new Nationality("Saharaui", "EH", false));
        nationalitiesList.add(new Nationality("Eritreo", "ER", false));
        nationalitiesList.add(new Nationality("Español", "ES", false));
        nationalitiesList.add(new Nationality("Etíope", "ET", false));
        nationalitiesList.add(new Nationality("Finlandés", "FI", false));
        nationalitiesList.add(new Nationality("Fiyiano", "FJ", false));
        nationalitiesList.add(new Nationality("Malvinense", "FK", false));
        nationalitiesList.add(new Nationality("Micronesio", "FM", false));
        nationalitiesList.add(new Nationality("Feroés", "FO", false));
        nationalitiesList.add(new Nationality("Francés", "FR", false));
        nationalitiesList.add(new Nationality("Gabonés", "GA", false));
        nationalitiesList.add(new Nationality("Británico", "GB", false));
        nationalitiesList.add(new Nationality("Granadino", "GD", false));
        nationalitiesList.add(new Nationality("Georgiano", "GE", false));
        nationalitiesList.add(new Nationality("Guayanés", "GF", false));
        nationalitiesList.add(new Nationality("de Guernsey", "GG", false));
        nationalitiesList.add(new Nationality("Ghanés", "GH", false));
        nationalitiesList.add(new Nationality("Gibraltareño", "GI", false));
        nationalitiesList.add(new Nationality("Groenlandés", "GL", false));
        nationalitiesList.add(new Nationality("Gambiano", "GM", false));
        nationalitiesList.add(new Nationality("Guineano", "GN", false));
        nationalitiesList.add(new Nationality("Guadalupeño", "GP", false));
        nationalitiesList.add(new Nationality("Ecuatoguineano", "GQ", false));
        nationalitiesList.add(new Nationality("Griego", "GR", false));
        nationalitiesList.add(new Nationality("Georgiano", "GS", false));
        nationalitiesList.add(new Nationality("Guatemalteco", "GT", false));
        nationalitiesList.add(new Nationality("Guameño", "GU", false));
        nationalitiesList.add(new Nationality("Bisauguineano", "GW", false));
        nationalitiesList.add(new Nationality("Guyanés", "GY", false));
        nationalitiesList.add(new Nationality("Hongkonés", "HK", false));
        nationalitiesList.add(new Nationality("Hondureño", "HN", false));
        nationalitiesList.add(new Nationality("Croata", "HR", false));
        nationalitiesList.add(new Nationality("Haitiano", "HT", false));
        nationalitiesList.add(new Nationality("Húngaro", "HU", false));
        nationalitiesList.add(new Nationality("Indonesio", "ID", false));
        nationalitiesList.add(new Nationality("Irlandés", "IE", false));
        nationalitiesList.add(new Nationality("Israelí", "IL", false));
        nationalitiesList.add(new Nationality("Manés", "IM", false));
        nationalitiesList.add(new Nationality(str2, "IN", false));
        nationalitiesList.add(new Nationality(str3, "IO", false));
        nationalitiesList.add(new Nationality("Iraquí", "IQ", false));
        nationalitiesList.add(new Nationality("Iraní", "IR", false));
        nationalitiesList.add(new Nationality("Islandés", "IS", false));
        nationalitiesList.add(new Nationality("Italiano", "IT", false));
        nationalitiesList.add(new Nationality("de Jersey", "JE", false));
        nationalitiesList.add(new Nationality("Jamaicano", "JM", false));
        nationalitiesList.add(new Nationality("Jordano", "JO", false));
        nationalitiesList.add(new Nationality("Japonés", "JP", false));
        nationalitiesList.add(new Nationality("Keniata", "KE", false));
        nationalitiesList.add(new Nationality("Kirguís", "KG", false));
        nationalitiesList.add(new Nationality("Camboyano", "KH", false));
        nationalitiesList.add(new Nationality("Kiribatiano", "KI", false));
        nationalitiesList.add(new Nationality("Comorense", "KM", false));
        nationalitiesList.add(new Nationality("Sancristobaleño", "KN", false));
        nationalitiesList.add(new Nationality("Norcoreano", "KP", false));
        nationalitiesList.add(new Nationality("Surcoreano", "KR", false));
        nationalitiesList.add(new Nationality("Kuwaití", "KW", false));
        nationalitiesList.add(new Nationality("Caimanés", "KY", false));
        nationalitiesList.add(new Nationality("Kazajo", "KZ", false));
        nationalitiesList.add(new Nationality("Laosiano", "LA", false));
        nationalitiesList.add(new Nationality("Libanés", "LB", false));
        nationalitiesList.add(new Nationality("Santalucense", "LC", false));
        nationalitiesList.add(new Nationality("Liechtensteiniano", "LI", false));
        nationalitiesList.add(new Nationality("Esrilanqués", "LK", false));
        nationalitiesList.add(new Nationality("Liberiano", "LR", false));
        nationalitiesList.add(new Nationality("Lesotense", "LS", false));
        nationalitiesList.add(new Nationality("Lituano", "LT", false));
        nationalitiesList.add(new Nationality("Luxemburgués", "LU", false));
        nationalitiesList.add(new Nationality("Letón", "LV", false));
        nationalitiesList.add(new Nationality("Libio", "LY", false));
        nationalitiesList.add(new Nationality("Marroquí", "MA", false));
        nationalitiesList.add(new Nationality("Monegasco", "MC", false));
        nationalitiesList.add(new Nationality("Moldavo", "MD", false));
        nationalitiesList.add(new Nationality("Montenegrino", "ME", false));
        nationalitiesList.add(new Nationality("Sanmartinense", "MF", false));
        nationalitiesList.add(new Nationality("Malgache", "MG", false));
        nationalitiesList.add(new Nationality("Marshalés", "MH", false));
        nationalitiesList.add(new Nationality("Macedonio", "MK", false));
        nationalitiesList.add(new Nationality("Malí", "ML", false));
        nationalitiesList.add(new Nationality("Myanma", "MM", false));
        nationalitiesList.add(new Nationality("Mongol", "MN", false));
        nationalitiesList.add(new Nationality("Macaense", "MO", false));
        nationalitiesList.add(new Nationality("Normariano", "MP", false));
        nationalitiesList.add(new Nationality("Martiniqués", "MQ", false));
        nationalitiesList.add(new Nationality("Mauritano", "MR", false));
        nationalitiesList.add(new Nationality("Montserratense", "MS", false));
        nationalitiesList.add(new Nationality("Maltés", "MT", false));
        nationalitiesList.add(new Nationality("Mauriciano", "MU", false));
        nationalitiesList.add(new Nationality("Maldivo", "MV", false));
        nationalitiesList.add(new Nationality("Malauí", "MW", false));
        nationalitiesList.add(new Nationality("Mexicano", "MX", false));
        nationalitiesList.add(new Nationality("Malasio", "MY", false));
        nationalitiesList.add(new Nationality("Mozambiqueño", "MZ", false));
        nationalitiesList.add(new Nationality("Namibio", "NA", false));
        nationalitiesList.add(new Nationality("Neocaledonio", "NC", false));
        nationalitiesList.add(new Nationality("Nigerino", "NE", false));
        nationalitiesList.add(new Nationality("Norfolkense", "NF", false));
        nationalitiesList.add(new Nationality("Nigeriano", "NG", false));
        nationalitiesList.add(new Nationality("Nicaragüense", "NI", false));
        nationalitiesList.add(new Nationality("Neerlandés", "NL", false));
        nationalitiesList.add(new Nationality("Noruego", "NO", false));
        nationalitiesList.add(new Nationality("Nepalés", "NP", false));
        nationalitiesList.add(new Nationality("Nauruano", "NR", false));
        nationalitiesList.add(new Nationality("Niueño", "NU", false));
        nationalitiesList.add(new Nationality("Neozelandés", "NZ", false));
        nationalitiesList.add(new Nationality("Omaní", "OM", false));
        nationalitiesList.add(new Nationality("Panameño", "PA", false));
        nationalitiesList.add(new Nationality("Peruano", "PE", false));
        nationalitiesList.add(new Nationality("Polinesio", "PF", false));
        nationalitiesList.add(new Nationality("Papú", "PG", false));
        nationalitiesList.add(new Nationality("Filipino", "PH", false));
        nationalitiesList.add(new Nationality("Pakistaní", "PK", false));
        nationalitiesList.add(new Nationality("Polaco", "PL", false));
        nationalitiesList.add(new Nationality("Sanpedrino", "PM", false));
        nationalitiesList.add(new Nationality("Pitcairnés", "PN", false));
        nationalitiesList.add(new Nationality("Puertorriqueño", "PR", false));
        nationalitiesList.add(new Nationality("Palestino", "PS", false));
        nationalitiesList.add(new Nationality("Portugués", "PT", false));
        nationalitiesList.add(new Nationality(str4, "PW", false));
        nationalitiesList.add(new Nationality(str5, "PY", false));
        nationalitiesList.add(new Nationality(str6, "QA", false));
        nationalitiesList.add(new Nationality(str7, "RE", false));
        nationalitiesList.add(new Nationality(str8, "RO", false));
        nationalitiesList.add(new Nationality(str9, "RS", false));
        nationalitiesList.add(new Nationality(str10, "RU", false));
        nationalitiesList.add(new Nationality(str11, "RW", false));
        nationalitiesList.add(new Nationality(str12, "SA", false));
        nationalitiesList.add(new Nationality(str13, "SB", false));
        nationalitiesList.add(new Nationality(str14, "SC", false));
        nationalitiesList.add(new Nationality(str15, "SD", false));
        nationalitiesList.add(new Nationality(str16, "SE", false));
        nationalitiesList.add(new Nationality(str17, "SG", false));
        nationalitiesList.add(new Nationality(str18, "SH", false));
        nationalitiesList.add(new Nationality(str19, "SI", false));
        nationalitiesList.add(new Nationality(str20, "SJ", false));
        nationalitiesList.add(new Nationality(str21, "SK", false));
        nationalitiesList.add(new Nationality(str22, "SL", false));
        nationalitiesList.add(new Nationality(str23, "SM", false));
        nationalitiesList.add(new Nationality(str24, "SN", false));
        nationalitiesList.add(new Nationality(str25, "SO", false));
        nationalitiesList.add(new Nationality(str26, "SR", false));
        nationalitiesList.add(new Nationality(str27, "SS", false));
        nationalitiesList.add(new Nationality(str28, "ST", false));
        nationalitiesList.add(new Nationality(str29, "SV", false));
        nationalitiesList.add(new Nationality(str30, "SX", false));
        nationalitiesList.add(new Nationality(str31, "SY", false));
        nationalitiesList.add(new Nationality(str32, "SZ", false));
        nationalitiesList.add(new Nationality(str33, "TC", false));
        nationalitiesList.add(new Nationality(str34, "TD", false));
        nationalitiesList.add(new Nationality(str35, "TG", false));
        nationalitiesList.add(new Nationality(str36, "TH", false));
        nationalitiesList.add(new Nationality(str37, "TJ", false));
        nationalitiesList.add(new Nationality(str38, "TK", false));
        nationalitiesList.add(new Nationality(str39, "TL", false));
        nationalitiesList.add(new Nationality(str40, "TM", false));
        nationalitiesList.add(new Nationality(str41, "TN", false));
        nationalitiesList.add(new Nationality(str42, "TO", false));
        nationalitiesList.add(new Nationality(str43, "TR", false));
        nationalitiesList.add(new Nationality(str44, "TT", false));
        nationalitiesList.add(new Nationality(str45, "TV", false));
        nationalitiesList.add(new Nationality(str46, "TW", false));
        nationalitiesList.add(new Nationality(str47, "TZ", false));
        nationalitiesList.add(new Nationality(str48, "UA", false));
        nationalitiesList.add(new Nationality(str49, "UG", false));
        nationalitiesList.add(new Nationality(str50, "US", false));
        nationalitiesList.add(new Nationality(str51, "UY", false));
        nationalitiesList.add(new Nationality(str52, "UZ", false));
        nationalitiesList.add(new Nationality(str53, "VA", false));
        nationalitiesList.add(new Nationality(str54, "VC", false));
        nationalitiesList.add(new Nationality(str55, "VE", false));
        nationalitiesList.add(new Nationality(str56, "VG", false));
        nationalitiesList.add(new Nationality(str57, "VI", false));
        nationalitiesList.add(new Nationality(str58, "VN", false));
        nationalitiesList.add(new Nationality(str59, "VU", false));
        nationalitiesList.add(new Nationality(str60, "WF", false));
        nationalitiesList.add(new Nationality(str61, "WS", false));
        nationalitiesList.add(new Nationality(str62, "YE", false));
        nationalitiesList.add(new Nationality(str63, "YT", false));
        nationalitiesList.add(new Nationality(str64, "ZA", false));
        nationalitiesList.add(new Nationality(str65, "ZM", false));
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
