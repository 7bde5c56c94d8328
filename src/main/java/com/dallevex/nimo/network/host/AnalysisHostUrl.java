/*
 * Declares an empty public class with no fields or methods.
 */
package com.dallevex.nimo.network.host;

public class AnalysisHostUrl {
}
