package com.dormevo.data.model

/**
 * Reply of the free WiFi session update, in the same status, result and code form as IPMac.
 */
class SessionUpdate : IPMac()
