package com.obvivo.valvotra.api;

/**
 * Body of the send-feedback answer. Only the HTTP status is read, so no field is kept.
 */
public class FeedbackStatus {
}
