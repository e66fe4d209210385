/*
 * Shared singleton that accepts only classes assignable to m_2 and builds their MessageInfo from
 * m_2.h and a call to e.
 */
package flag;

import com.google.android.gms.internal.clearcut.m_2;

public final class ProtoMessageInfoFactory implements MessageInfoFactory {

  public static final ProtoMessageInfoFactory INSTANCE = new ProtoMessageInfoFactory();

  @Override
  public final boolean isMessageType(Class<?> clazz) {
    return m_2.class.isAssignableFrom(clazz);
  }

  @Override
  public final MessageInfo getMessageInfo(Class<?> clazz) {
    // Unsupported classes fail early with IllegalArgumentException, so the lookup below runs only
    // for m_2 subclasses.
    if (!m_2.class.isAssignableFrom(clazz)) {
      String name = clazz.getName();
      throw new IllegalArgumentException(name.length() != 0 ? "Unsupported message type: ".concat(name) : new String("Unsupported message type: "));
    }

    try {
      return (MessageInfo) m_2.h(clazz.asSubclass(m_2.class)).e(3, null, null);
    } catch (Exception e) {
      String name = clazz.getName();
      throw new RuntimeException(name.length() != 0 ? "Unable to get message info for ".concat(name) : new String("Unable to get message info for "), e);
    }
  }

}
