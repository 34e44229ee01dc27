/*
 * Gson wrapper whose Report field is matched to the JSON key report.
 */
package com.dormevo.data.source.remote.api.response;

import com.dormevo.data.model.Report;

public class ReportResponse {

    Report report;

}
