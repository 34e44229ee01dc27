/*
 * Shared base type for outgoing request bodies; it adds nothing to BaseModel.
 */
package com.dormevo.data.source.remote.api.request;

import com.dormevo.data.model.BaseModel;

public abstract class BaseRequest extends BaseModel {
}
