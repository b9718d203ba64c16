/*
 * A small callback whose behaviour is chosen by kind. Kind 0 returns a License's name, which
 * LicensesAdapter uses to join license names. Kind 1 wraps a non-null string in an AnnotatedString
 * with no styles. Any other kind appends a colon and a zero-padded seconds field to a date-time
 * format builder.
 */
package licenses;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import dateformat.FormatChars;
import kotlinx.datetime.format.Padding;

import functions.BooleanCallback;

import java.util.Objects;

import com.mikepenz.aboutlibraries.entity.License;

import kotlin.Unit;

import androidx.compose.ui.text.AnnotatedString;

public class LicenseTextMapper implements BooleanCallback {
    public final int kind;

    public LicenseTextMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object licenseInfo) {
        switch (kind) {
            case 0:
                return ((License) licenseInfo).getName();
            case 1:
                return new AnnotatedString(Objects.requireNonNull((String) licenseInfo), java.util.Collections.emptyList(), java.util.Collections.emptyList());
            default:
                DateTimeFormatBuilder.WithTime builder = (DateTimeFormatBuilder.WithTime) licenseInfo;
                FormatChars.appendChar(builder, ':');
                builder.second(Padding.ZERO);
                return Unit.INSTANCE;
        }
    }
}
