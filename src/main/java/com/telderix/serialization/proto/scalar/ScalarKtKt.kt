package com.telderix.serialization.proto.scalar
