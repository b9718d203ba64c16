package licenses;

import dateformat.FormatBuilders;
import dateformat.FormatChars;
import dateformat.PaddingMode;

import functions.BooleanCallback;

import java.util.Objects;

import librarymodel.LicenseInfo;

import runtime.Unit;

import textmodel.TextValue;

/**
 * Behaviour depends on kind. 0 returns the license name. 1 wraps a string in a TextValue. Any
 * other value appends ':' and a zero-padded field to a time builder.
 */
public class LicenseTextMapper implements BooleanCallback {
    public final int kind;

    public LicenseTextMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object licenseInfo) {
        switch (kind) {
            case 0:
                return ((LicenseInfo) licenseInfo).name;
            case 1:
                // A null string throws here instead of producing an empty TextValue.
                return new TextValue(Objects.requireNonNull((String) licenseInfo));
            default:
                FormatBuilders.TimeBuilder builder = (FormatBuilders.TimeBuilder) licenseInfo;
                FormatChars.appendChar(builder, ':');
                builder.appendField(PaddingMode.ZERO);
                return Unit.INSTANCE;
        }
    }
}
