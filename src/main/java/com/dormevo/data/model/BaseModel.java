package com.dormevo.data.model;

/**
 * Common root of the models sent to or read from the APIs. It holds no fields of its own.
 */
public abstract class BaseModel {
}
