package to.valreza.android.utils;

public final class UtilsHolder {}
