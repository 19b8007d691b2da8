package app.common;

/** What a copy does after an error on one file. */
public enum ErrorAction { SKIP, TERMINATE }
